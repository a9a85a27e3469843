/*
 * Holds one respiration sample for a device address and time. It can be built from a raw value, a
 * database Cursor row or a Parcel. The raw and cursor paths split one float into breathsPerMinute
 * and respirationStatus, and treat 253, 254 and 255 as status codes rather than rates.
 * writeToParcel and the Parcel constructor must handle fields in the same order. clear and the
 * no-argument constructor set the same placeholder values, so a cleared instance matches a newly
 * built one.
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
 * Data class containing details about respiration at a specific point in time.
 */
class LoggedRespirationData : Streamable, Parcelable {
  @SerializedName("mac_address")
  var macAddress: String
    internal set
  @SerializedName("timestamp")
  var timestamp: LocalDateTime
    internal set
  @SerializedName("breathsPerMinute")
  var breathsPerMinute: Float?
    internal set
  @SerializedName("status")
  var respirationStatus: RespirationStatus
    internal set

  internal constructor(
      macAddress: String,
      dateTime: LocalDateTime,
      respirationValue: Float
  ) {
    this.macAddress = macAddress
    timestamp = dateTime
    // Values of 253 and above, or below zero, carry no rate and become null. For example, 254
    // gives null here and LARGE_MOTION below, while 12.5 stays 12.5 with VALID.
    breathsPerMinute = if (respirationValue >= 253 || respirationValue < 0) null else respirationValue
    respirationStatus = when (respirationValue) {
        255f -> RespirationStatus.INVALID
        254f -> RespirationStatus.LARGE_MOTION
        253f -> RespirationStatus.OFF_WRIST
        else -> RespirationStatus.VALID
    }
  }

  /**
   * Reads the address, timestamp, rate and status in the order writeToParcel writes them.
   */
  constructor(`in`: Parcel) { //constructor for parcelable
    macAddress = `in`.readString() ?: ""
    timestamp =
      ParcelHelper.readDateTime(`in`)
    val breaths = `in`.readFloat()
    breathsPerMinute =
      if (breaths == -1f) null else breaths //handle null if serialized value was -1
    respirationStatus =
      ParcelHelper.readEnum(
        `in`,
        RespirationStatus::class.java
      )
  }

  /**
   * Placeholder state: an empty address, LocalDateTime.MIN, a null rate and INVALID status, the
   * same values clear sets.
   */
  constructor() {
    macAddress = ""
    timestamp = LocalDateTime.MIN
    breathsPerMinute = null
    respirationStatus = RespirationStatus.INVALID
  }

  override fun clear() {
    macAddress = ""
    timestamp = LocalDateTime.MIN
    breathsPerMinute = null
    respirationStatus = RespirationStatus.INVALID
  }

  /**
   * Timestamps are compared as whole UTC epoch seconds, so values that differ only below a second
   * are equal; respirationStatus is not compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LoggedRespirationData) {
      return false
    }
    if (macAddress != other.macAddress) {
      return false
    }
    if (timestamp.toEpochSecond(ZoneOffset.UTC) != other.timestamp.toEpochSecond(
        ZoneOffset.UTC
      )
    ) {
      return false
    }
    if (breathsPerMinute != other.breathsPerMinute) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = macAddress.hashCode()
    // Hashes the timestamp at whole-second resolution, matching equals.
    result = 31 * result + timestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
    result = 31 * result + (breathsPerMinute?.hashCode() ?: 0)
    return result
  }

  /**
   * Expects column 0 to hold the address, column 1 epoch seconds in UTC and column 2 the raw
   * float. Returns false if there are fewer than three columns or any read throws, and fields
   * assigned before a throw keep their new values.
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
        val breaths = cursor.getFloat(2)
        // Uses the same decoding as the internal constructor, so a stored 253 gives a null rate
        // with OFF_WRIST.
        breathsPerMinute = if (breaths >= 253 || breaths < 0) null else breaths
        respirationStatus = when (breaths) {
            255f -> RespirationStatus.INVALID
            254f -> RespirationStatus.LARGE_MOTION
            253f -> RespirationStatus.OFF_WRIST
            else -> RespirationStatus.VALID
        }
    } catch (exception: Exception) {
      return false
    }
    return true
  }

  override fun toString(): String {
    return "LoggedRespirationData(macAddress='$macAddress', timestamp=$timestamp, breathsPerMinute=$breathsPerMinute, respirationStatus=$respirationStatus)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, timestamp)
    dest.writeFloat(breathsPerMinute ?: -1f) //store -1 if value is null
      // The status is written after the rate, so the reason a rate is null survives the round trip
      // even though only -1 is stored for it.
      ParcelHelper.writeEnum(
      dest,
      respirationStatus
    )
  }

  /**
   * Enumeration representing the status of a respiration reading
   */
  enum class RespirationStatus {
    @SerializedName("valid")
    VALID, // respiration value is valid

    @SerializedName("offWrist")
    OFF_WRIST, // device was not worn at the time of reading

    @SerializedName("largeMotion")
    LARGE_MOTION, // device was moving too much to obtain valid data

    @SerializedName("invalid")
    INVALID;
  }

  /**
   * Lets Android rebuild instances from a Parcel through the Parcel constructor.
   */
  companion object CREATOR : Parcelable.Creator<LoggedRespirationData> {
    override fun createFromParcel(parcel: Parcel): LoggedRespirationData {
      return LoggedRespirationData(
        parcel
      )
    }

    override fun newArray(size: Int): Array<LoggedRespirationData?> {
      return arrayOfNulls(size)
    }
  }
}
