/*
 * Carries one actigraphy summary for a device over a start-to-end span, with energy, zero-crossing
 * count and time above threshold, across Android parcels.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker2

@Suppress("NON_PUBLIC_DATA_CLASS")
class ActigraphyDto(
    val macAddress: String,
    val unixStartTimestamp: Long,
    val unixEndTimestamp: Long,
    val instanceValue: Int,
    val totalEnergy: Long,
    val zeroCrossingCount: Int,
    val timeAboveThreshold: Float
): Parcelable, Marker2 {

    /**
     * Reads in exactly the order writeToParcel writes; a null address string becomes empty instead
     * of failing.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString() ?: "",
        `in`.readLong(),
        `in`.readLong(),
        `in`.readInt(),
        `in`.readLong(),
        `in`.readInt(),
        `in`.readFloat()
    )

    /**
     * Any change to field order or type here must be mirrored in the Parcel constructor, or later
     * fields are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(unixStartTimestamp)
        dest.writeLong(unixEndTimestamp)
        dest.writeInt(instanceValue)
        dest.writeLong(totalEnergy)
        dest.writeInt(zeroCrossingCount)
        dest.writeFloat(timeAboveThreshold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActigraphyDto> {
        override fun createFromParcel(parcel: Parcel): ActigraphyDto {
            return ActigraphyDto(parcel)
        }

        override fun newArray(size: Int): Array<ActigraphyDto?> {
            return arrayOfNulls(size)
        }
    }
}
