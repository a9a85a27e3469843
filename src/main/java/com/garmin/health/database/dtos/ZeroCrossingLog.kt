/*
 * Carries one zero-crossing sample through an Android Parcel: a device MAC address, a timestamp,
 * an elapsed time, an energy total, a crossing count and an optional deadband. Because the
 * deadband may be null, writeToParcel writes an int marker before it. The Parcel constructor reads
 * that marker to decide whether one more int follows, so both sides must keep this field order.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker

@Deprecated("")
class ZeroCrossingLog : Parcelable, Marker {
    val macAddress: String
    val timestamp: Long
    val timeElapsed: Int
    val energyTotal: Long
    val zeroCrossingCount: Int
    val deadband: Int?

    protected constructor(`in`: Parcel) {
        macAddress = `in`.readString()!!
        timestamp = `in`.readLong()
        timeElapsed = `in`.readInt()
        energyTotal = `in`.readLong()
        zeroCrossingCount = `in`.readInt()
        // Any positive marker reads a deadband, and writeToParcel writes only 0 or 1. So a null
        // deadband round-trips as null, and 5 round-trips as 5, written as marker 1 followed by 5.
        val deadbandSet = `in`.readInt()

        // the deadband value follows only when the marker is set
        deadband = if (deadbandSet > 0) {
            `in`.readInt()
        } else {
            null
        }
    }

    constructor(
        macAddress: String,
        timestamp: Long,
        timeElapsed: Int,
        energyTotal: Long,
        zeroCrossingCount: Int,
        deadband: Int?
    ) : super() {
        this.macAddress = macAddress
        this.timestamp = timestamp
        this.timeElapsed = timeElapsed
        this.energyTotal = energyTotal
        this.zeroCrossingCount = zeroCrossingCount
        this.deadband = deadband
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(timestamp)
        dest.writeInt(timeElapsed)
        dest.writeLong(energyTotal)
        dest.writeInt(zeroCrossingCount)

        // mark if the deadband field is set
        if (deadband == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // deadband is a val, so it is smart-cast to Int in this branch.
            dest.writeInt(deadband)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZeroCrossingLog> {
        override fun createFromParcel(`in`: Parcel): ZeroCrossingLog {
            return ZeroCrossingLog(`in`)
        }

        override fun newArray(size: Int): Array<ZeroCrossingLog?> {
            return arrayOfNulls(size)
        }
    }
}
