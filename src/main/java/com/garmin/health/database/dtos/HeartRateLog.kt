/*
 * Keeps one heart-rate reading per device and timestamp together with a lock state. Both are
 * normalized when built from values, and passed through Android parcels unchanged.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Constants
import com.garmin.health.Marker2

@Suppress("NON_PUBLIC_DATA_CLASS")
class HeartRateLog : Parcelable, Marker2 {
    val macAddress: String

    val timestamp: Long

    val heartRate: Int

    val statusValue: Short

    /**
     * statusValue is used as a LockState ordinal, so only 0 or 1 is readable; a parcel carrying
     * any other number throws here.
     */
    val lockState: LockState
        get() = LockState.entries[statusValue.toInt()]

    constructor(macAddress: String, timestamp: Long, heartRate: Int, statusValue: Short) {
        this.macAddress = macAddress
        this.timestamp = timestamp
        // The no-heart-rate value from Constants is stored as -1.
        this.heartRate = if (heartRate == Constants.NO_HEART_RATE.toInt()) -1 else heartRate
        // Only an input of 1 yields LOCKED, stored as 1; any other input, such as 0 or 5, yields
        // SEARCHING, stored as 0.
        this.statusValue =
            (if (statusValue.toInt() == 1) LockState.LOCKED else LockState.SEARCHING).ordinal.toShort()
    }

    protected constructor(`in`: Parcel) {
        macAddress = `in`.readString()!!
        timestamp = `in`.readLong()
        heartRate = `in`.readInt()
        statusValue = `in`.readInt().toShort()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(timestamp)
        dest.writeInt(heartRate)
        dest.writeInt(statusValue.toInt())
    }

    enum class LockState {
        SEARCHING,
        LOCKED
    }

    companion object CREATOR : Parcelable.Creator<HeartRateLog> {
        override fun createFromParcel(`in`: Parcel): HeartRateLog {
            return HeartRateLog(`in`)
        }

        override fun newArray(size: Int): Array<HeartRateLog?> {
            return arrayOfNulls(size)
        }
    }
}
