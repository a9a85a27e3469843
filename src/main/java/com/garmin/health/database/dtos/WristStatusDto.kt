/*
 * Carries one wrist event code for a device MAC address at a Unix timestamp through an Android
 * Parcel. It is written and read back as a string, a long and an int, in that order.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker

class WristStatusDto(
    val macAddress: String,
    val unixTimestamp: Long,
    val event: Int
) : Parcelable, Marker {
    /**
     * A null string read from the parcel becomes an empty address instead of an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
        parcel.writeLong(unixTimestamp)
        parcel.writeInt(event)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, so the Parcelable convention (and Java callers) find it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<WristStatusDto> {
        override fun createFromParcel(parcel: Parcel): WristStatusDto {
            return WristStatusDto(parcel)
        }

        override fun newArray(size: Int): Array<WristStatusDto?> {
            return arrayOfNulls(size)
        }
    }
}
