package com.garmin.device.sharing.management.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.BluetoothType
import com.garmin.health.BondingInfoEncoder
import com.google.gson.annotations.SerializedName

/**
 * Device connection information for bluetooth
 *
 * @param macAddress Mac address for the connection e.g. "AA:BB:CC:DD:EE:FF"
 * @param capabilitiesBase64 A base 64 representation of the devices receiver/sender capabilities
 * @param bondingInfo Android Garmin bonding information
 * @param connectionType Device connectivity type e.g. BR/EDR vs BLE
 */
data class ConnectionInfoDto(
        @SerializedName("macAddress")
        val macAddress: String,
        @SerializedName("capabilitiesBitmask")  // base64
        private val capabilitiesBase64: String,
        @SerializedName("androidGarminBonding")
        val bondingInfo: GarminBondingInfo?,
        @SerializedName("connectionType")
        val connectionType: BluetoothType? = null,
) : Parcelable {

    /**
     * Decodes the stored base64 text on every call; the field keeps the text form so JSON and
     * parcel round-trips are unchanged.
     */
    fun getDecodeCapabilities(): ByteArray? = BondingInfoEncoder.decodeBase64(capabilitiesBase64)

    fun getCapabilitiesText() = capabilitiesBase64

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, since a Parcel has no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeString(capabilitiesBase64)
        // A 0/1 int marks whether the nullable bonding info follows, so the reader knows whether
        // to parse it.
        if (bondingInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bondingInfo.writeToParcel(dest, flags)
        }
        if (connectionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum travels by name, so renaming a BluetoothType constant breaks reading
            // older parcels.
            dest.writeString(connectionType.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionInfoDto> = object : Parcelable.Creator<ConnectionInfoDto> {
            // Reads each presence flag before its value, mirroring writeToParcel; the first two
            // strings are required non-null.
            override fun createFromParcel(source: Parcel) =
                    ConnectionInfoDto(
                            source.readString()!!,
                            source.readString()!!,
                            if (source.readInt() == 0) null else GarminBondingInfo.CREATOR.createFromParcel(source),
                            if (source.readInt() == 0) null else BluetoothType.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ConnectionInfoDto>(size)
        }
    }
}
