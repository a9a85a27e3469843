/*
 * Holds one wrist-status event for a device address: a time and a WristStatus built from an
 * integer event number. The Parcel constructor, the raw constructor and readFromCursor all convert
 * that number with WristStatus.fromEventNumber. writeToParcel stores status.eventNumber, so the
 * parcel carries the number rather than the enum itself. clear and the no-argument constructor
 * assign the same empty values.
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

class LoggedWristStatusData : Streamable, Parcelable {
    @SerializedName("mac_address")
    var macAddress: String
        internal set

    @SerializedName("timestamp")
    var timestamp: LocalDateTime
        internal set

    @SerializedName("status")
    var status: WristStatus
        internal set

    /**
     * Reads address, time and event number in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) {
        macAddress = parcel.readString() ?: ""
        timestamp = ParcelHelper.readDateTime(parcel)

        status = WristStatus.fromEventNumber(parcel.readInt())
    }

    constructor() : super() {
        macAddress = ""
        timestamp = LocalDateTime.MIN
        status = WristStatus.UNKNOWN
    }

    constructor(macAddress: String,
                timestamp: LocalDateTime,
                eventNumber: Int) {
        this.macAddress = macAddress
        this.timestamp = timestamp
        this.status = WristStatus.fromEventNumber(eventNumber)
    }

    override fun clear() {
        macAddress = ""
        timestamp = LocalDateTime.MIN
        status = WristStatus.UNKNOWN
    }

    /**
     * Timestamps compare with full precision here, including fractions of a second. The status
     * check uses identity, which for enum constants matches value equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoggedWristStatusData) {
            return false
        }

        if (macAddress != other.macAddress) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        return status === other.status
    }

    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * Read data from the supplied cursor
     */
    override fun readFromCursor(cursor: Cursor): Boolean {
        var retVal = true

        if (cursor.columnCount < 3) {
            // Incorrect number of columns
            return false
        }

        try {
            macAddress = cursor.getString(0)
            // Column 1 is seconds since the epoch, converted to a UTC local time.
            timestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(cursor.getLong(1)), ZoneOffset.UTC)
            status = WristStatus.fromEventNumber(cursor.getInt(2))
        } catch (e: Exception) {
            retVal = false
        }
        return retVal
    }

    /**
     * Builds a JSON-shaped string by concatenation, using the same keys as the SerializedName
     * annotations.
     */
    override fun toString(): String {
        return "{" +
                "\"mac_address\": \"" + macAddress + "\", " +
                "\"timestamp\": " + timestamp + ", " +
                "\"status\": " + status + "}"
    }

    // region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
        ParcelHelper.writeDateTime(parcel, timestamp)
        // The number is stored so the Parcel constructor can rebuild the status through
        // fromEventNumber.
        parcel.writeInt(status.eventNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoggedWristStatusData> {
        override fun createFromParcel(parcel: Parcel): LoggedWristStatusData {
            return LoggedWristStatusData(parcel)
        }

        override fun newArray(size: Int): Array<LoggedWristStatusData?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
