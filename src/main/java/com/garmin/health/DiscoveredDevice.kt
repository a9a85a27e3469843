/*
 * Holds one scanned device's details, with Gson field names and an Android Parcel round trip.
 * writeToParcel writes the ten fields in a fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR passes incoming parcels to that constructor. Nullable numbers go
 * through writeValue and readValue, so a null is restored as null.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Used internally to emit scanned device info. *not* part of the public interface
 */
internal data class DiscoveredDevice(
    @SerializedName("friendlyName") val friendlyName: String,
    @SerializedName("macAddress") internal val macAddress: String,
    @SerializedName("productNumber") val productNumber: String,
    @SerializedName("device") internal val device: BluetoothDevice?,
    @SerializedName("serviceDataOptions") internal val serviceDataOptions: Int? = null,
    @SerializedName("passkey") internal val passkey: String? = null,
    @SerializedName("antId") internal val antId: Long? = null,
    @SerializedName("unitId") internal val unitId: Long? = null,
    @SerializedName("modelType") internal val modelType: String? = null,
    @SerializedName("rssi") val rssi: Int? = null
) : Parcelable {

    /**
     * Must read in exactly the order writeToParcel writes; a null string for any of the first
     * three fields becomes an empty string, while the other nullable fields stay null.
     */
    constructor(parcel: Parcel) : this(
        friendlyName = parcel.readString() ?: "",
        macAddress = parcel.readString() ?: "",
        productNumber = parcel.readString() ?: "",
        device = parcel.readParcelable(BluetoothDevice::class.java.classLoader),
        serviceDataOptions = parcel.readValue(Int::class.java.classLoader) as? Int,
        passkey = parcel.readString(),
        antId = parcel.readValue(Long::class.java.classLoader) as? Long,
        unitId = parcel.readValue(Long::class.java.classLoader) as? Long,
        modelType = parcel.readString(),
        rssi = parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Returns false when device is null or when reading bondState throws.
     */
    fun isBonded(): Boolean {
        return try {
            device?.let {
                it.bondState == BluetoothDevice.BOND_BONDED
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    // true when bit 0 of the service data options is set
    fun hasServiceDataFlag(): Boolean = serviceDataOptions?.let {
        (it and 0x0001) == 0x0001
    } ?: false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the field order here must be mirrored in the Parcel constructor, or later
     * fields are read from the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendlyName)
        parcel.writeString(macAddress)
        parcel.writeString(productNumber)
        parcel.writeParcelable(device, flags)
        parcel.writeValue(serviceDataOptions)
        parcel.writeString(passkey)
        parcel.writeValue(antId)
        parcel.writeValue(unitId)
        parcel.writeString(modelType)
        parcel.writeValue(rssi)
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DiscoveredDevice> {
        override fun createFromParcel(parcel: Parcel): DiscoveredDevice {
            return DiscoveredDevice(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveredDevice?> {
            return arrayOfNulls(size)
        }
    }

}
