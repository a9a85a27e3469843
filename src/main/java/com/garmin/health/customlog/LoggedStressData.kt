/*
 * Holds one logged stress sample for a device address: a time, an optional non-negative score and
 * a status. The raw-value constructor and readFromCursor both split one signed integer. Zero and
 * above becomes the score with status VALID. -1 to -5 leave the score null and pick a named
 * status, so 45 gives score 45 and VALID, and -2 gives a null score and LARGE_MOTION. The object
 * can be filled from a Parcel, from a database cursor, or reset with clear. The Parcel read and
 * write sequences must stay in step, field by field.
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

class LoggedStressData : Streamable, Parcelable {

    /**
     * Gson writes and reads these constants by their SerializedName strings, not by the Kotlin
     * constant names.
     */
    enum class StressStatus {
        @SerializedName("unidentified")
        UNIDENTIFIED,
        @SerializedName("recoveringFromExercise")
        RECOVERING_FROM_EXERCISE,
        @SerializedName("notEnoughData")
        NOT_ENOUGH_DATA,
        @SerializedName("largeMotion")
        LARGE_MOTION,
        @SerializedName("offWrist")
        OFF_WRIST,
        @SerializedName("valid")
        VALID
    }

    @SerializedName("mac_address")
    var macAddress: String
        internal set

    @SerializedName("timestamp")
    var timestamp: LocalDateTime
        internal set

    /**
     * Null whenever the source integer was negative; otherwise the non-negative value as given.
     */
    @SerializedName("stressScore")
    var stressScore: Int?
        internal set

    @SerializedName("status")
    var stressStatus: StressStatus
        internal set

    /**
     * Reads fields in the same order writeToParcel writes them. A negative int read back becomes a
     * null score, matching the -1 written for a null score. The status is read from its own parcel
     * entry rather than derived from that int.
     */
    constructor(`in`: Parcel) {
        macAddress = `in`.readString() ?: ""
        timestamp = ParcelHelper.readDateTime(`in`)
        stressScore = `in`.readInt().let { intValue ->
            if (intValue >= 0) {
                intValue
            } else {
                null
            }
        }
        stressStatus = ParcelHelper.readEnum(`in`, StressStatus::class.java)
    }

    /**
     * Uses the same empty values that clear assigns.
     */
    constructor() {
        macAddress = ""
        timestamp = LocalDateTime.MIN
        stressScore = null
        stressStatus = StressStatus.UNIDENTIFIED
    }

    constructor(macAddress: String,
                dateTime: LocalDateTime,
                stressScore: Int) {
        this.macAddress = macAddress
        this.timestamp = dateTime
        this.stressScore = if (stressScore < 0) { null } else { stressScore }
        // Maps the raw value, not the nulled score, so each negative code still picks its status.
        // For example, -4 gives RECOVERING_FROM_EXERCISE.
        this.stressStatus = when (stressScore) {
            -3 -> StressStatus.NOT_ENOUGH_DATA
            -1 -> StressStatus.OFF_WRIST
            -2 -> StressStatus.LARGE_MOTION
            -4 -> StressStatus.RECOVERING_FROM_EXERCISE
            -5 -> StressStatus.UNIDENTIFIED
            else -> StressStatus.VALID
        }
    }

    override fun clear() {
        macAddress = ""
        timestamp = LocalDateTime.MIN
        stressScore = null
        stressStatus = StressStatus.UNIDENTIFIED
    }

    /**
     * Equality uses the address, the timestamp at whole-second UTC precision and the score;
     * stressStatus is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggedStressData) return false

        if (macAddress != other.macAddress) return false
        // toEpochSecond drops the fraction of a second, so times of 10:00:00.2 and 10:00:00.9
        // compare as equal here.
        if (timestamp.toEpochSecond(ZoneOffset.UTC) != other.timestamp.toEpochSecond(ZoneOffset.UTC)) return false
        if (stressScore != other.stressScore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        // Hashes the timestamp at whole-second resolution, matching equals.
        result = 31 * result + timestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
        result = 31 * result + (stressScore?.hashCode() ?: 0)
        return result
    }

    /**
     * Expects columns in the order address, epoch seconds, signed stress value. Returns false if
     * there are fewer than three columns or if any getter throws. Fields assigned before the throw
     * keep their new values.
     */
    override fun readFromCursor(cursor: Cursor): Boolean {
        var retVal = true

        if (cursor.columnCount < 3) {
            // Incorrect number of columns
            return false
        }

        try {
            macAddress = cursor.getString(0)
            // Column 1 is read as seconds since the epoch and converted to a UTC local time, so a
            // value of 60 gives one minute past the epoch.
            timestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(cursor.getLong(1)), ZoneOffset.UTC)
            val parameter = cursor.getInt(2)
            stressScore = if (parameter >= 0) { parameter } else { null }
            stressStatus = when (parameter) {
                -5 -> StressStatus.UNIDENTIFIED
                -4 -> StressStatus.RECOVERING_FROM_EXERCISE
                -3 -> StressStatus.NOT_ENOUGH_DATA
                -2 -> StressStatus.LARGE_MOTION
                -1 -> StressStatus.OFF_WRIST
                else -> StressStatus.VALID
            }
        } catch (e: Exception) {
            retVal = false
        }
        return retVal

    }

    override fun toString(): String {
        return "LoggedStressData(macAddress='$macAddress', timestamp=$timestamp, stressScore=$stressScore, stressStatus=$stressStatus)"
    }

    // region Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        ParcelHelper.writeDateTime(dest, timestamp)
        // A null score is written as -1, which the Parcel constructor turns back into null.
        dest.writeInt(stressScore ?: -1)
        ParcelHelper.writeEnum(dest, stressStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoggedStressData> {
        override fun createFromParcel(parcel: Parcel): LoggedStressData {
            return LoggedStressData(parcel)
        }

        override fun newArray(size: Int): Array<LoggedStressData?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
