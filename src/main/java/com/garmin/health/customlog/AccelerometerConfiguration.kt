/*
 * Holds one flag that Gson serializes as "accelerometer_can_sleep". It travels through an Android
 * Parcel as a single byte.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AccelerometerConfiguration(
        @SerializedName("accelerometer_can_sleep")
        val accelerometerCanSleep: Boolean) : Parcelable {
    /**
     * Reads back the byte that writeToParcel writes. Any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false, which is the only byte the Parcel constructor reads.
        parcel.writeByte(if (accelerometerCanSleep) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccelerometerConfiguration> {
        override fun createFromParcel(parcel: Parcel): AccelerometerConfiguration {
            return AccelerometerConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<AccelerometerConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
