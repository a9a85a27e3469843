/*
 * Holds one heart-rate reading: device address, timestamp, optional beats per minute and a
 * searching or locked status. Values come from the explicit constructor, a cursor row or a Parcel,
 * and clear resets them for reuse. In all three sources a missing heart rate is kept as null and
 * any nonzero status number maps to LOCKED.
 */
package com.garmin.health.customlog

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Constants
import com.garmin.health.ParcelHelper
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class LoggedHeartRateData() : Streamable(), Parcelable {


  @SerializedName("mac_address")
  var macAddress: String = ""
    internal set

  @SerializedName("timestamp")
  var timestamp: LocalDateTime = LocalDateTime.MIN
    internal set

  @SerializedName("beatsPerMinute")
  var beatsPerMinute: Int? = null
    internal set

  @SerializedName("status")
  var status: HeartRateStatus = HeartRateStatus.SEARCHING
    internal set

  enum class HeartRateStatus {
    @SerializedName("searching") SEARCHING, @SerializedName("locked") LOCKED
  }

  /**
   * beatsPerMinute becomes null when heartRate equals Constants.INVALID_HEART_RATE; statusValue
   * goes through parseStatus.
   */
  constructor(macAddress: String, dateTime: LocalDateTime, heartRate: Int, statusValue: Int) : this() {
    this.macAddress = macAddress
    this.timestamp = dateTime
    this.beatsPerMinute = heartRate.takeIf { it != Constants.INVALID_HEART_RATE.toInt() }
    this.status = parseStatus(statusValue)
  }

  /**
   * Only 0 maps to SEARCHING; every other value, including negatives, maps to LOCKED.
   */
  private fun parseStatus(status: Int): HeartRateStatus {
    return if (status == 0) HeartRateStatus.SEARCHING else HeartRateStatus.LOCKED
  }

  override fun clear() {
    macAddress = ""
    timestamp = LocalDateTime.MIN
    beatsPerMinute = null
    status = HeartRateStatus.SEARCHING
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoggedHeartRateData) return false
    if (macAddress != other.macAddress) return false
    // Compared at whole-second resolution, so readings within the same second that match in every
    // other field are equal.
    if (timestamp.toEpochSecond(ZoneOffset.UTC) != other.timestamp.toEpochSecond(ZoneOffset.UTC)) return false
    if (beatsPerMinute != other.beatsPerMinute) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = macAddress.hashCode()
    // Hashes the timestamp at whole-second resolution, matching equals.
    result = 31 * result + timestamp.toEpochSecond(ZoneOffset.UTC).hashCode()
    result = 31 * result + beatsPerMinute.hashCode()
    result = 31 * result + status.hashCode()
    return result
  }

  /**
   * Expects column 1 as epoch seconds, column 2 as beats per minute and column 3 as a short
   * status. A negative heart rate, such as -1, becomes null; any exception while reading returns
   * false.
   */
  override fun readFromCursor(cursor: Cursor): Boolean {
    return if (cursor.columnCount < 4) {
      false
    } else try {
      macAddress = cursor.getString(0)
      timestamp = LocalDateTime.ofInstant(Instant.ofEpochSecond(cursor.getLong(1)), ZoneOffset.UTC)

      beatsPerMinute = cursor.getInt(2).takeIf { it >= 0 }

      status = parseStatus(cursor.getShort(3).toInt())

      true
    } catch (e: Exception) {
      false
    }
  }

  override fun toString(): String {
    return "LoggedHeartRateData(macAddress='$macAddress', timestamp=$timestamp, beatsPerMinute=$beatsPerMinute, status=$status)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, timestamp)
    // Null is written as -1, which the Parcel constructor turns back into null through its >= 0
    // check.
    dest.writeInt(beatsPerMinute ?: -1)
    // Writes the ordinal, 0 for SEARCHING and 1 for LOCKED, which parseStatus maps back to the
    // same constant.
    dest.writeInt(status.ordinal)
  }

  override fun describeContents(): Int {
    return 0
  }

  constructor(parcel: Parcel) : this() {
    macAddress = parcel.readString() ?: ""
    timestamp = ParcelHelper.readDateTime(parcel)
    beatsPerMinute = parcel.readInt().takeIf { it >= 0 }
    status = parseStatus(parcel.readInt())
  }

  companion object CREATOR : Parcelable.Creator<LoggedHeartRateData> {
    override fun createFromParcel(parcel: Parcel): LoggedHeartRateData {
      return LoggedHeartRateData(parcel)
    }

    override fun newArray(size: Int): Array<LoggedHeartRateData?> {
      return arrayOfNulls(size)
    }
  }

}
