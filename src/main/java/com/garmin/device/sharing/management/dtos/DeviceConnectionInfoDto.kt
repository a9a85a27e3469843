/*
 * Carries one device's identifier together with its Bluetooth connection entries, keyed for Gson
 * through the SerializedName annotations and passed between Android components as a Parcelable.
 * writeToParcel writes the id, then the entry count, then each ConnectionInfoDto in list order,
 * and CREATOR reads the same sequence back, so both sides must change together.
 */
package com.garmin.device.sharing.management.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Bluetooth connections of a device.
 * @param deviceId Identifier of the device
 * @param bluetoothConnections Bluetooth connections of the device e.g. ble and br/edr
 */
data class DeviceConnectionInfoDto(
        @SerializedName("deviceId")
        val deviceId: Long,
        @SerializedName("bluetoothConnections")
        val bluetoothConnections: List<ConnectionInfoDto>,
): Parcelable{

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(deviceId)
                // The count goes before the entries so the reader knows how many nested records
                // follow; an empty list writes 0 and nothing else.
                dest.writeInt(bluetoothConnections.size)
                bluetoothConnections.forEach { connect ->
                        connect.writeToParcel(dest, flags)
                }
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<DeviceConnectionInfoDto> = object : Parcelable.Creator<DeviceConnectionInfoDto> {
                        override fun createFromParcel(source: Parcel): DeviceConnectionInfoDto {
                                val deviceId = source.readLong()
                                val sizeOfList = source.readInt()
                                // The list is presized to the count just read, so a count of 2
                                // means two ConnectionInfoDto records are read back to back.
                                val connections = ArrayList<ConnectionInfoDto>(sizeOfList)
                                for(index in 0 until sizeOfList) {
                                        connections.add(ConnectionInfoDto.CREATOR.createFromParcel(source))
                                }
                                return DeviceConnectionInfoDto(deviceId, connections)
                        }

                        override fun newArray(size: Int) = arrayOfNulls<DeviceConnectionInfoDto>(size)
                }
        }
}
