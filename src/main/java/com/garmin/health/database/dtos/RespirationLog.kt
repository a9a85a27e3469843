/*
 * Carries one respiration reading, made of a device MAC address, a timestamp and a value, through
 * an Android Parcel. writeToParcel and the Parcel constructor must keep the same order of string,
 * long, float, because a Parcel is read back by position. CREATOR rebuilds instances from that
 * stream.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker

@Deprecated("")
class RespirationLog : Parcelable, Marker {
    val macAddress: String
    val timestamp: Long
    val respirationValue: Float

    constructor(macAddress: String, timestamp: Long, respirationValue: Float) {
        this.macAddress = macAddress
        this.timestamp = timestamp
        this.respirationValue = respirationValue
    }

    protected constructor(`in`: Parcel) {
        // The !! throws if the parcel holds a null string, so macAddress is non-null after
        // reading.
        macAddress = `in`.readString()!!
        timestamp = `in`.readLong()
        respirationValue = `in`.readFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(timestamp)
        dest.writeFloat(respirationValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RespirationLog> {
        override fun createFromParcel(parcel: Parcel): RespirationLog {
            return RespirationLog(parcel)
        }

        override fun newArray(size: Int): Array<RespirationLog?> {
            return arrayOfNulls(size)
        }
    }
}
