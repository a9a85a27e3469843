/*
 * Holds deadband settings for zero-crossing logging, named for Gson through SerializedName and
 * carried across Android parcels.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("NON_PUBLIC_DATA_CLASS")
class ZeroCrossingConfiguration(
    @SerializedName("deadbandValue") val deadbandValue: Short,
    @SerializedName("deadbandEnabled")val deadbandEnabled: Boolean
    ): Parcelable {

    /**
     * Reads in the order writeToParcel writes: the short arrives as an int and the flag as a byte,
     * with any nonzero byte meaning enabled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().toShort(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toShort on read undoes this widening, so the value round-trips unchanged.
        parcel.writeInt(deadbandValue.toInt())
        parcel.writeByte((if (deadbandEnabled) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZeroCrossingConfiguration> {
        override fun createFromParcel(parcel: Parcel): ZeroCrossingConfiguration {
            return ZeroCrossingConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ZeroCrossingConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
