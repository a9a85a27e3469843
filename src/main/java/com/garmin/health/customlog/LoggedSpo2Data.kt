/*
 * Holds one SpO2 reading for a device address and time, built from raw values, a Cursor row or a
 * Parcel. Every path keeps only readings from 0 to 100 inclusive and stores null otherwise. The
 * Parcel constructor must read fields in the order writeToParcel writes them.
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
 * Data class containing details about SpO2 at a specific point in time.
 */
class LoggedSpo2Data : Streamable, Parcelable {
    @SerializedName("mac_address")
    var macAddress: String
      internal set
    @SerializedName("timestamp")
    var timestamp: LocalDateTime
      internal set
    @SerializedName("spo2Reading")
    var spO2Reading: Int?
      internal set

  constructor(parcel: Parcel) {
    macAddress = parcel.readString() ?: ""
    timestamp = ParcelHelper.readDateTime(parcel)
    val value = parcel.readInt()
    spO2Reading =
      if (value < 0 || value > 100) null
      else value //values outside of range are invalid

  }

  internal constructor(
      macAddress: String,
      dateTime: LocalDateTime,
      spO2Reading: Int
  ) {
    this.macAddress = macAddress
    timestamp = dateTime
    // For example, 98 is kept, while 101 or -5 becomes null.
    this.spO2Reading = if (spO2Reading < 0 || spO2Reading > 100) null else spO2Reading
  }

  /**
   * Placeholder state matching clear: an empty address, LocalDateTime.MIN and a null reading.
   */
  constructor() {
    macAddress = ""
    timestamp = LocalDateTime.MIN
    spO2Reading = null
  }

  override fun clear() {
    macAddress = ""
    timestamp = LocalDateTime.MIN
    spO2Reading = null
  }

  /**
   * Timestamps match when their whole UTC epoch seconds match, so differences below a second are
   * ignored.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LoggedSpo2Data) {
      return false
    }
    if (macAddress != other.macAddress) {
      return false
    }
    if (timestamp.toEpochSecond(ZoneOffset.UTC) != other.timestamp.toEpochSecond(ZoneOffset.UTC)
    ) {
      return false
    }
    if (spO2Reading != other.spO2Reading) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = macAddress.hashCode()
    // Hashes the timestamp at whole-second resolution, matching equals.
    result = 31 * result + timestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
    result = 31 * result + (spO2Reading ?: 0)
    return result
  }

  /**
   * Expects column 0 to hold the address, column 1 epoch seconds in UTC and column 2 the reading.
   * Fewer than three columns or any exception returns false, and fields assigned before the
   * failure stay changed.
   */
  override fun readFromCursor(cursor: Cursor): Boolean {
    if (cursor.columnCount < 3) {
      return false
    }
    try {
        macAddress = cursor.getString(0)
        timestamp = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(cursor.getLong(1)),
            ZoneOffset.UTC,
        )
        val value = cursor.getInt(2)
        spO2Reading =
          if (value < 0 || value > 100) null
          else value //values outside of range are invalid
    } catch (exception: Exception) {
      return false
    }
    return true
  }

  override fun toString(): String {
    return "LoggedSpo2Data(macAddress='$macAddress', timestamp=$timestamp, spO2Reading=$spO2Reading)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, timestamp)
    // -1 falls outside 0 to 100, so the Parcel constructor's range check turns it back into null.
    dest.writeInt(spO2Reading ?: -1) // write -1 if value is null
  }

  /**
   * Rebuilds instances from a Parcel for Android's Parcelable mechanism.
   */
  companion object CREATOR : Parcelable.Creator<LoggedSpo2Data> {
    override fun createFromParcel(parcel: Parcel): LoggedSpo2Data {
      return LoggedSpo2Data(parcel)
    }

    override fun newArray(size: Int): Array<LoggedSpo2Data?> {
      return arrayOfNulls(size)
    }
  }
}
