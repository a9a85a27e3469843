/*
 * Holds one zero-crossing log record for a device address: a start and end time, a total energy, a
 * crossing count and an optional deadband. readFromCursor derives the end time from a start in
 * epoch seconds plus a duration column, while the Parcel form stores both times directly. In the
 * Parcel, an absent deadband is written as a 0 flag with no value, and a present one as a 1 flag
 * followed by the value. The Parcel constructor reads that flag before deciding whether to read a
 * value. Equality and hashing both reduce the two times to whole UTC seconds.
 */
package com.garmin.health.customlog

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.ParcelHelper
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class LoggedZeroCrossingData : Streamable, Parcelable {
    @SerializedName("mac_address")
    var macAddress: String
        internal set

    @SerializedName("startTimestamp")
    var startTimestamp: LocalDateTime
        internal set

    @SerializedName("endTimestamp")
    var endTimestamp: LocalDateTime
        internal set

    @SerializedName("totalEnergy")
    var totalEnergy: Int
        internal set

    @SerializedName("zeroCrossingCount")
    var zeroCrossingCount: Int
        internal set

    /**
     * Null when no deadband was recorded; readFromCursor sets it to null for a NULL column.
     */
    @SerializedName("deadband")
    var deadband: Int?
        internal set

    constructor(`in`: Parcel) {
        macAddress = `in`.readString() ?: ""
        startTimestamp = ParcelHelper.readDateTime(`in`)
        endTimestamp = ParcelHelper.readDateTime(`in`)
        totalEnergy = `in`.readInt()
        zeroCrossingCount = `in`.readInt()
        // The second readInt runs only for a positive flag, which keeps the read position aligned
        // with writeToParcel. A 0 flag means no value follows.
        deadband = if (`in`.readInt() > 0) { `in`.readInt() } else { null }
    }

    constructor(macAddress: String,
                startDateTime: LocalDateTime,
                endDateTime: LocalDateTime,
                totalEnergy: Int,
                zeroCrossingCount: Int,
                deadband: Int?) {
        this.macAddress = macAddress
        this.startTimestamp = startDateTime
        this.endTimestamp = endDateTime
        this.totalEnergy = totalEnergy
        this.zeroCrossingCount = zeroCrossingCount
        this.deadband = deadband
    }

    /**
     * Sets Int.MIN_VALUE for the numeric fields and LocalDateTime.MIN for both times, the same
     * values clear assigns.
     */
    constructor() {
        macAddress = ""
        startTimestamp = LocalDateTime.MIN
        endTimestamp = LocalDateTime.MIN
        totalEnergy = Int.MIN_VALUE
        zeroCrossingCount = Int.MIN_VALUE
        deadband = Int.MIN_VALUE
    }

    override fun clear() {
        macAddress = ""
        startTimestamp = LocalDateTime.MIN
        endTimestamp = LocalDateTime.MIN
        totalEnergy = Int.MIN_VALUE
        zeroCrossingCount = Int.MIN_VALUE
        deadband = Int.MIN_VALUE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoggedZeroCrossingData) {
            return false
        }
        if (macAddress != other.macAddress) {
            return false
        }
        // Start and end compare at whole-second precision, as hashCode hashes them.
        if (startTimestamp.toEpochSecond(ZoneOffset.UTC) != other.startTimestamp.toEpochSecond(ZoneOffset.UTC)) {
            return false
        }
        if (endTimestamp.toEpochSecond(ZoneOffset.UTC) != other.endTimestamp.toEpochSecond(ZoneOffset.UTC)) {
            return false
        }
        if (totalEnergy != other.totalEnergy) {
            return false
        }
        if (zeroCrossingCount != other.zeroCrossingCount) {
            return false
        }
        return deadband == other.deadband

    }

    /**
     * A null deadband hashes as -1, so a stored deadband of -1 hashes the same as null; equals
     * still tells the two apart.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + startTimestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
        result = 31 * result + endTimestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
        result = 31 * result + totalEnergy
        result = 31 * result + zeroCrossingCount
        result = 31 * result + (deadband ?: -1)
        return result
    }

    /**
     * Read data from the supplied cursor
     */
    override fun readFromCursor(cursor: Cursor): Boolean {
        var retVal = true

        if (cursor.columnCount < 6) {
            // Incorrect number of columns
            return false
        }

        try {
            macAddress = cursor.getString(0)
            val startSeconds = cursor.getLong(1)
            // The end is the start plus column 2, so a start of 1000 and a duration of 60 give an
            // end of 1060 seconds.
            val endSeconds = startSeconds + cursor.getInt(2)

            startTimestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(startSeconds), ZoneOffset.UTC)
            endTimestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(endSeconds), ZoneOffset.UTC)

            // The long is narrowed with toInt, which keeps only the low 32 bits, so values beyond
            // the Int range wrap.
            totalEnergy = cursor.getLong(3).toInt()
            zeroCrossingCount = cursor.getInt(4)
            // Checked with isNull first so a SQL NULL stays null instead of being read as an
            // integer.
            deadband = if (cursor.isNull(5)) { null } else { cursor.getInt(5) }
        } catch (e: Exception) {
            retVal = false
        }
        return retVal
    }

    override fun toString(): String {
        return "LoggedZeroCrossingData(macAddress='$macAddress', startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, totalEnergy=$totalEnergy, zeroCrossingCount=$zeroCrossingCount, deadband=$deadband)"
    }

    // region Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        ParcelHelper.writeDateTime(dest, startTimestamp)
        ParcelHelper.writeDateTime(dest, endTimestamp)
        dest.writeInt(totalEnergy)
        dest.writeInt(zeroCrossingCount)
        // The flag is written before the value so the Parcel constructor knows whether a second
        // int follows.
        deadband?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoggedZeroCrossingData> {
        override fun createFromParcel(parcel: Parcel): LoggedZeroCrossingData {
            return LoggedZeroCrossingData(parcel)
        }

        override fun newArray(size: Int): Array<LoggedZeroCrossingData?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
