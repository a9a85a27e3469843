/*
 * Carries one step sample through an Android Parcel: a device MAC address, a start time, a step
 * count, a running total and a duration. The Parcel constructor reads the fields in the same
 * positional order that writeToParcel writes them. endTimestamp is derived, so it is never
 * parceled.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker

class StepLog(
    val macAddress: String,
    val startTimestamp: Long,
    val stepCount: Long,
    val totalSteps: Long,
    val duration: Int,
) : Parcelable, Marker {


    /**
     * Adds duration straight to startTimestamp, so both must share a unit: a start of 1000 plus a
     * duration of 60 gives 1060.
     */
    val endTimestamp: Long
        get() = startTimestamp + duration

    protected constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readLong(),
        `in`.readLong(),
        `in`.readLong(),
        `in`.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(startTimestamp)
        dest.writeLong(stepCount)
        dest.writeLong(totalSteps)
        dest.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepLog> {
        override fun createFromParcel(`in`: Parcel): StepLog {
            return StepLog(`in`)
        }

        override fun newArray(size: Int): Array<StepLog?> {
            return arrayOfNulls(size)
        }
    }
}
