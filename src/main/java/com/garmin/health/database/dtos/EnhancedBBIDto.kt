/*
 * Holds one enhanced beat-to-beat entry for a device at a timestamp. It writes and reads the entry
 * through Android parcels in a fixed field order, and exposes a per-record size measured once in
 * the companion.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker2

class EnhancedBBIDto(
    val macAddress: String,
    val unixTimestamp: Long,
    val time: Int,
    val statusValue: Int
) : Parcelable, Marker2 {

    /**
     * Every instance returns the same shared measurement, not the size of its own fields.
     */
    val parcelSize: Long
        get() = measuredParcelSize

    constructor(`in`: Parcel) : this(
        `in`.readString() ?: "",
        `in`.readLong(),
        `in`.readInt(),
        `in`.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeLong(unixTimestamp)
        dest.writeInt(time)
        dest.writeInt(statusValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<EnhancedBBIDto> {
        // Parcel size of one record, measured once by writing a probe record
        @JvmStatic
        var measuredParcelSize: Long = run {
            // The probe writes the same field types in the same order as writeToParcel, with a
            // fixed-length address string.
            val parcel = Parcel.obtain()
            writeSizeProbe(parcel)
            // getProbeSize adds zero, so the size is just the probe's data bytes.
            val size = parcel.dataSize() + getProbeSize()
            parcel.recycle()
            size
        }

        private fun writeSizeProbe(parcel: Parcel) {
            parcel.writeString("SHORT_STRING_FOR_SIZE")
            parcel.writeLong(1L)
            parcel.writeInt(1)
            parcel.writeInt(1)
        }

        private fun getProbeSize(): Long {
            return 0L
        }

        override fun createFromParcel(parcel: Parcel): EnhancedBBIDto {
            return EnhancedBBIDto(parcel)
        }

        override fun newArray(size: Int): Array<EnhancedBBIDto?> {
            return arrayOfNulls(size)
        }
    }
}
