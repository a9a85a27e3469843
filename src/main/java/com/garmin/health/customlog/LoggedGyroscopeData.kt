/*
 * Represents one three-axis gyroscope sample and expands packed logged data into per-sample rows.
 * descaleCursor turns a single scaled row, whose column 3 holds number arrays parsed by
 * parseNumberArrays, into PACKET_SIZE rows of mac address, whole time, fractional time and x, y,
 * z, with CursorFloatSetter placing each parsed value. readFromCursor then builds this object from
 * one of those six-column rows, so the layout written by the first must match what the second
 * reads. Parcels hold mac address, timestamp, x, y and z in the same order in both directions.
 */
package com.garmin.health.customlog

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.ListBackedCursor
import com.garmin.health.ParcelHelper
import com.garmin.health.parseNumberArrays
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneOffset

class LoggedGyroscopeData() : Streamable(), Parcelable {

  @SerializedName("mac_address")
  var macAddress: String = ""
    internal set

  @SerializedName("timestamp")
  var timestamp: LocalDateTime = LocalDateTime.now()
    internal set

  /**
   * Float.MIN_VALUE is the smallest positive float, not a negative number; it is the value used
   * here and restored by clear.
   */
  @SerializedName("xValue")
  var xValue: Float = Float.MIN_VALUE
    internal set

  @SerializedName("yValue")
  var yValue: Float = Float.MIN_VALUE
    internal set

  @SerializedName("zValue")
  var zValue: Float = Float.MIN_VALUE
    internal set

  constructor(
    macAddress: String,
    dateTime: LocalDateTime,
    xValue: Float,
    yValue: Float,
    zValue: Float
  ) : this() {
    this.macAddress = macAddress
    this.timestamp = dateTime
    this.xValue = xValue
    this.yValue = yValue
    this.zValue = zValue
  }

  constructor(parcel: Parcel): this() {
    macAddress = parcel.readString() ?: ""
    timestamp = ParcelHelper.readDateTime(parcel)
    xValue = parcel.readFloat()
    yValue = parcel.readFloat()
    zValue = parcel.readFloat()
  }

  override fun clear() {
    macAddress = ""
    timestamp = LocalDateTime.now()
    xValue = Float.MIN_VALUE
    yValue = Float.MIN_VALUE
    zValue = Float.MIN_VALUE
  }

  /**
   * Unpacks one scaled row into [PACKET_SIZE] rows, one per sample.
   * The `reuseableCursor` is filled and returned when given; otherwise a new cursor is created.
   */
  @Throws(IOException::class)
  override fun descaleCursor(
    scaledCursor: Cursor,
    reuseableCursor: ListBackedCursor?
  ): Cursor {
    // When a reusable cursor is passed, that same instance is filled and returned, so its earlier
    // rows are overwritten.
    val descaledCursor = reuseableCursor ?: ListBackedCursor(PACKET_SIZE)

    descaledCursor.clearValues()

    val macAddress = scaledCursor.getString(0)
    val ticks = scaledCursor.getLong(1)
    val offsetMillis = scaledCursor.getInt(2)
    val csvString = scaledCursor.getString(3)

    // Each parsed value for coordinate index i and sample n lands in row n, column 3 + i, which
    // leaves columns 0 to 2 for the loop below and makes indices 0, 1, 2 the x, y, z that
    // readFromCursor reads.
    parseNumberArrays(csvString!!, CursorFloatSetter(descaledCursor))

    // Samples are spaced 31.25 time units apart, so the 32 samples span 1000 units after ticks.
    // Example: for ind 3 the time is ticks + 93.75, which is stored as ticks + 93 in column 1 and
    // 0.75 in column 2.
    for (ind in 0 until PACKET_SIZE) {
      val precisePtime = ticks + 31.25 * ind
      val ptime = precisePtime.toLong()
      val fractionNanos = precisePtime - ptime
      descaledCursor.rows[ind][0] = macAddress
      descaledCursor.rows[ind][1] = ptime
      descaledCursor.rows[ind][2] = fractionNanos
    }

    return descaledCursor
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoggedGyroscopeData) return false

    if (macAddress != other.macAddress) return false
    // Timestamps compare at millisecond resolution, so sub-millisecond differences from the
    // fraction column are ignored; hashCode uses the same milliseconds.
    if (timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() != other.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()) return false
    if (xValue != other.xValue) return false
    if (yValue != other.yValue) return false
    if (zValue != other.zValue) return false
    return true
  }

  override fun hashCode(): Int {
    var result = macAddress.hashCode()
    result = 31 * result + timestamp.toInstant(ZoneOffset.UTC).toEpochMilli().hashCode()
    result = 31 * result + xValue.hashCode()
    result = 31 * result + yValue.hashCode()
    result = 31 * result + zValue.hashCode()
    return result
  }

  /**
   * Column 1 is treated as milliseconds and column 2 as a fraction of a millisecond. Example: 1234
   * and 0.75 give epoch second 1 and nanos (234 + 0.75) × 1,000,000 = 234,750,000. Any exception
   * while reading returns false.
   */
  override fun readFromCursor(cursor: Cursor): Boolean {
    if (cursor.columnCount < 6) return false

    try {
      macAddress = cursor.getString(0)
      val timestampSeconds = cursor.getLong(1)
      val millisecondFraction = cursor.getFloat(2)
      val millisecondFractionInt = ((timestampSeconds % 1000 + millisecondFraction) * 1000000).toInt()
      timestamp = LocalDateTime.ofEpochSecond(
        timestampSeconds / 1000, millisecondFractionInt, ZoneOffset.UTC
      )
      xValue = cursor.getFloat(3)
      yValue = cursor.getFloat(4)
      zValue = cursor.getFloat(5)

      return true
    } catch (ex: Exception) {
      return false
    }
  }

  override fun toString(): String {
    return "LoggedGyroscopeData(macAddress='$macAddress', timestamp=$timestamp, xValue=$xValue, yValue=$yValue, zValue=$zValue)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, timestamp)
    dest.writeFloat(xValue)
    dest.writeFloat(yValue)
    dest.writeFloat(zValue)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LoggedGyroscopeData> {
    override fun createFromParcel(parcel: Parcel): LoggedGyroscopeData {
      return LoggedGyroscopeData(parcel)
    }

    override fun newArray(size: Int): Array<LoggedGyroscopeData?> {
      return arrayOfNulls(size)
    }

    /**
     * Number of samples packed into one scaled row, and the row count of a newly created descaled
     * cursor.
     */
    const val PACKET_SIZE = 32

    const val CLOCK_TICKS_32K = 32e3 + 768.0
  }
}
