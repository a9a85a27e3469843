/*
 * Scan result for a BLE device that can be passed between Android components as a Parcelable.
 * writeToParcel and ParcelCreator.createFromParcel must handle fields in the same order. Each
 * nullable number is written as a presence flag, 0 for absent, or 1 followed by the value.
 * Booleans are written as 0 or 1 ints.
 */
package com.garmin.health

import android.os.Parcel
import android.os.Parcelable

data class ScannedBleDevice(override val address: String,
                            override val friendlyName: String?,
                            override val productNumber: String,
                            override val deviceModel: DeviceModel?,
                            override val bondState: Int,
                            override val isInPairMode: Boolean,

                            /**
                             * @return True if device is a GCM device. False otherwise.
                             */
                            /**
                             * True if device is a GCM device. False otherwise.
                             */
                            val isGcmDevice: Boolean,

                            override val serviceData: Int?,

                            override val deviceId: Long?,

                            override val pin: String?,

                            override val rssi: Int?) : Parcelable, ScannedDevice {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(friendlyName)
        out.writeString(productNumber)
        out.writeParcelable(deviceModel, flags)
        out.writeInt(bondState)
        // Read back as readInt() != 0, so any non-zero value means true.
        out.writeInt(if (isInPairMode) 1 else 0)
        out.writeInt(if (isGcmDevice) 1 else 0)
        // For example, serviceData 5 writes 1 then 5, and null writes only 0, which the reader
        // turns back into null.
        if (serviceData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceData)
        }
        if (deviceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(deviceId)
        }
        out.writeString(pin)
        if (rssi == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rssi)
        }
    }

    class ParcelCreator : Parcelable.Creator<ScannedBleDevice> {
        override fun createFromParcel(parcel: Parcel): ScannedBleDevice {
            // Reads in exactly the write order. address and productNumber are asserted non-null,
            // so a parcel with null in either place throws while being read.
            return ScannedBleDevice(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(
                    ScannedBleDevice::class.java.getClassLoader()
                ),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ScannedBleDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannedBleDevice> = ParcelCreator()
    }
}
