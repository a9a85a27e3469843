/*
 * Holds step data for one interval of a device: the steps in the interval and a running total,
 * between a start and an end time. Instances come from the internal constructor, a five-column
 * Cursor row or a Parcel, and writeToParcel and the Parcel constructor must agree on field order.
 * The cursor row stores the end as a duration added to the start rather than as a timestamp. clear
 * and the no-argument constructor set the same sentinels: an empty address, LocalDateTime.MIN and
 * Int.MIN_VALUE counts.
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

/**
 * Data class which contains step count details for a certain time period
 */
class LoggedStepData : Streamable, Parcelable {
    @SerializedName("mac_address")
    var macAddress: String
        internal set
    @SerializedName("startTimestamp")
    var startTimestamp: LocalDateTime
        internal set
    @SerializedName("endTimestamp")
    var endTimestamp: LocalDateTime
        internal set
    @SerializedName("stepCount")
    var stepCount: Int
        internal set
    @SerializedName("totalSteps")
    var totalSteps: Int
        internal set

  /**
   * Stores the values as given, with no range check and no check that the end follows the start.
   */
  internal constructor(macAddress: String , startDateTime: LocalDateTime,
                       endDateTime: LocalDateTime, stepCount: Int, totalSteps: Int) {
    this.macAddress = macAddress
    this.startTimestamp = startDateTime
    this.endTimestamp = endDateTime
    this.stepCount = stepCount
    this.totalSteps = totalSteps
  }

  /**
   * Reads the address, start, end, step count and total in the order writeToParcel writes them.
   */
  constructor(`in`: Parcel) { // constructor for parcelable
    macAddress = `in`.readString() ?: ""
    startTimestamp = ParcelHelper.readDateTime(`in`)
    endTimestamp = ParcelHelper.readDateTime(`in`)
    stepCount = `in`.readInt()
    totalSteps = `in`.readInt()
  }

  constructor() {
    macAddress = ""
    startTimestamp = LocalDateTime.MIN
    endTimestamp = LocalDateTime.MIN
    stepCount = Int.MIN_VALUE
    totalSteps = Int.MIN_VALUE
  }

  override fun clear() {
    macAddress = ""
    startTimestamp = LocalDateTime.MIN
    endTimestamp = LocalDateTime.MIN
    stepCount = Int.MIN_VALUE
    totalSteps = Int.MIN_VALUE
  }

  /**
   * Both timestamps are compared as whole UTC epoch seconds, so differences below a second do not
   * break equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoggedStepData) return false

    if (macAddress != other.macAddress) return false
    if (startTimestamp.toEpochSecond(ZoneOffset.UTC) != other.startTimestamp.toEpochSecond(ZoneOffset.UTC)
    ) return false
    if (endTimestamp.toEpochSecond(ZoneOffset.UTC) != other.endTimestamp.toEpochSecond(ZoneOffset.UTC)
    ) return false
    if (stepCount != other.stepCount) return false
    if (totalSteps != other.totalSteps) return false

    return true
  }

  override fun hashCode(): Int {
    var result = macAddress.hashCode()
    // Hashes the timestamps at whole-second resolution, matching equals.
    result = 31 * result + startTimestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
    result = 31 * result + endTimestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
    result = 31 * result + stepCount
    result = 31 * result + totalSteps
    return result
  }

  /**
   * Expects the columns address, start epoch seconds, step count, total and duration seconds.
   * Returns false with fewer than five columns or on any exception, and fields read before the
   * exception keep their new values.
   */
  override fun readFromCursor(cursor: Cursor): Boolean {
    if (cursor.columnCount < 5) {
      return false
    }
    try {
        macAddress = cursor.getString(0)
        // Kept as a Long so the end can be computed from it: a start of 1000 with 60 in column 4
        // gives an end at epoch second 1060 UTC.
        val start = cursor.getLong(1)
        startTimestamp = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(start),
            ZoneOffset.UTC,
        )
        // Counts are read as Long and narrowed with toInt, which keeps only the low 32 bits of a
        // larger value.
        stepCount = cursor.getLong(2).toInt()
        totalSteps = cursor.getLong(3).toInt()
        // the end is stored as a duration in seconds after the start
        endTimestamp = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(start + cursor.getInt(4)),
            ZoneOffset.UTC,
        )
    } catch (exception: Exception) {
      return false
    }
    return true
  }

  override fun toString(): String {
    return "LoggedStepData(macAddress='$macAddress', startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, stepCount=$stepCount, totalSteps=$totalSteps)"
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(macAddress)
      ParcelHelper.writeDateTime(this, startTimestamp)
      ParcelHelper.writeDateTime(this, endTimestamp)
      writeInt(stepCount)
      writeInt(totalSteps)
    }
  }

  /**
   * Rebuilds instances from a Parcel through the Parcel constructor.
   */
  companion object CREATOR : Parcelable.Creator<LoggedStepData> {
    override fun createFromParcel(parcel: Parcel): LoggedStepData {
      return LoggedStepData(parcel)
    }

    override fun newArray(size: Int): Array<LoggedStepData?> {
      return arrayOfNulls(size)
    }
  }
}
