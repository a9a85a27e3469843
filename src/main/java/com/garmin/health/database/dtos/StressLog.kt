/*
 * Carries one stress score for a device MAC address at a timestamp through an Android Parcel.
 * writeToParcel emits a string, a long and an int, and the Parcel constructor reads them back in
 * that order.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker

@Deprecated("")
class StressLog : Parcelable, Marker {
    val macAddress: String
    val timestamp: Long
    val stressScore: Int

    constructor(macAddress: String, timestamp: Long, stressScore: Int) : super() {
        this.timestamp = timestamp
        this.macAddress = macAddress
        this.stressScore = stressScore
    }

    protected constructor(`in`: Parcel) {
        // The !! throws if the string slot was null, rather than storing a null address.
        macAddress = `in`.readString()!!
        timestamp = `in`.readLong()
        stressScore = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(timestamp)
        dest.writeInt(stressScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StressLog> {
        override fun createFromParcel(`in`: Parcel): StressLog {
            return StressLog(`in`)
        }

        override fun newArray(size: Int): Array<StressLog?> {
            return arrayOfNulls(size)
        }
    }
}
