/*
 * Holds one logged beat-to-beat interval sample (device MAC address, timestamp, interval value)
 * and moves it between a database cursor row, an Android Parcel and JSON field names. An instance
 * is filled either from a cursor row through readFromCursor or from a parcel through CREATOR.
 * clear resets the fields to the same empty values the no-argument constructor sets.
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
import java.time.temporal.ChronoUnit
import java.util.Objects

open class LoggedBBIData(
        macAddress: String,
        dateTime: LocalDateTime,
        beatBeatInterval: Int
) : Streamable(), Parcelable {

    @SerializedName("mac_address")
    var macAddress: String = macAddress
        internal set

    @SerializedName("timestamp")
    var timestamp: LocalDateTime = dateTime
        internal set

    @SerializedName("bbi")
    var bbi: Int = beatBeatInterval
        internal set

    /**
     * Reads fields in the order writeToParcel writes them: string, date-time, then int. A null
     * string becomes empty, and the MIN and 0 placeholders are overwritten straight after.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", LocalDateTime.MIN, 0) {
        timestamp = ParcelHelper.readDateTime(parcel)
        bbi = parcel.readInt()
    }

    constructor() : this("", LocalDateTime.MIN, 0)

    override fun clear() {
        macAddress = ""
        timestamp = LocalDateTime.MIN
        bbi = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggedBBIData) return false
        // Timestamps are compared as UTC epoch milliseconds, so two values that differ only below
        // one millisecond count as equal.
        return macAddress == other.macAddress
                && timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() == other.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                && bbi == other.bbi
    }

    /**
     * Hashes the timestamp truncated to milliseconds, matching the precision used by equals.
     */
    override fun hashCode(): Int = Objects.hash(macAddress, timestamp.truncatedTo(ChronoUnit.MILLIS), bbi)

    /**
     * Expects column 0 to hold the MAC string, column 1 epoch milliseconds read as UTC (1000 gives
     * 1970-01-01T00:00:01) and column 2 the interval. Any exception returns false, and fields
     * assigned before the failure keep their new values.
     */
    override fun readFromCursor(cursor: Cursor): Boolean {
        if (cursor.columnCount < 3) return false

        try {
            macAddress = cursor.getString(0)
            timestamp = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(1)), ZoneOffset.UTC)
            bbi = cursor.getInt(2)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun toString(): String =
            "LoggedBBIData{" +
                    "macAddress='" + macAddress + '\'' +
                    ", dateTime=" + timestamp +
                    ", beatBeatInterval=" + bbi +
                    '}'

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        ParcelHelper.writeDateTime(dest, timestamp)
        dest.writeInt(bbi)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoggedBBIData> {
        override fun createFromParcel(parcel: Parcel): LoggedBBIData {
            return LoggedBBIData(parcel)
        }

        override fun newArray(size: Int): Array<LoggedBBIData?> {
            return arrayOfNulls(size)
        }
    }
}
