/*
 * Holds one three-axis accelerometer sample and converts it between several forms. descaleCursor
 * expands one packed cursor row into a row per sample, and readFromCursor turns one such expanded
 * row into the fields. A Parcel round trip goes through writeToParcel and the parcel constructor,
 * and the companion resamples a list of samples onto a fixed interval. Fields can be read from
 * anywhere but set only inside the module, and clear puts them back to the initializer defaults.
 */
package com.garmin.health.customlog

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Interpolator
import com.garmin.health.ListBackedCursor
import com.garmin.health.ParcelHelper
import com.garmin.health.TimeSeriesResampler
import com.garmin.health.parseNumberArrays
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.roundToInt

/**
 * Class containing a single accelerometer sample returned from the device.
 *
 * @property macAddress The mac address of the device
 * @property timestamp The time associated with this data
 * @property xValue X-value
 * @property yValue Y-value
 * @property zValue Z-value
 *
 */
class LoggedAccelerometerData : Streamable, Parcelable {
  @SerializedName("mac_address")
  var macAddress = ""
    internal set
  
  @SerializedName("timestamp")
  var timestamp : LocalDateTime  = LocalDateTime.now()
    internal set
  
  /**
   * Float.MIN_VALUE is the smallest positive float, not the most negative one, so an unset axis
   * reads as a tiny positive number.
   */
  @SerializedName("xValue")
  var xValue = Float.MIN_VALUE
    internal set
  
  @SerializedName("yValue")
  var yValue = Float.MIN_VALUE
    internal set
  
  @SerializedName("zValue")
  var zValue = Float.MIN_VALUE
    internal set
  
  internal constructor() {}
  
  /**
   * Reads the fields in the same order writeToParcel writes them; changing one side without the
   * other shifts every later value.
   */
  internal constructor(parcel : Parcel) {
    macAddress = parcel.readString() ?: ""
    timestamp = ParcelHelper.readDateTime(parcel)
    xValue = parcel.readFloat()
    yValue = parcel.readFloat()
    zValue = parcel.readFloat()
  }
  
  internal constructor(macAddress : String, dateTime : LocalDateTime, xValue : Float, yValue : Float,
      zValue : Float) {
    this.macAddress = macAddress
    timestamp = dateTime
    this.xValue = xValue
    this.yValue = yValue
    this.zValue = zValue
  }
  
  override fun clear() {
    macAddress = ""
    timestamp = LocalDateTime.now()
    xValue = Float.MIN_VALUE
    yValue = Float.MIN_VALUE
    zValue = Float.MIN_VALUE
  }
  
  /**
   * Expands one packed accelerometer row into one row per sample of the packet,
   * filling in the mac address and the timestamp of each sample.
   * @param scaledCursor cursor positioned on the packed row.
   * @param reuseableCursor cursor to fill, or null to create a new one.
   * @return the cursor holding the expanded rows.
   */
  @Throws(IOException::class)
  override fun descaleCursor(scaledCursor : Cursor, reuseableCursor : ListBackedCursor?) : Cursor {
    val outputCursor = reuseableCursor ?: ListBackedCursor(32)

    outputCursor.clearValues()

    // Packed row layout: column 0 is the mac address, 1 the start time in milliseconds, 2 a
    // sub-millisecond offset, 3 a tick count that gives the packet span in seconds when divided by
    // 32768, and 4 the encoded sample arrays.
    val macAddress = scaledCursor.getString(0)
    val startTimestamp = scaledCursor.getLong(1)
    val startOffset = scaledCursor.getDouble(2)
    val clockTicks = scaledCursor.getInt(3)
    val data = scaledCursor.getString(4)

    // sample values go after the three leading columns (mac address, timestamp, offset)
    parseNumberArrays(data!!) { arrayIndex, elementIndex, value ->
      outputCursor.rows[elementIndex][arrayIndex + 3] = value
    }
    // Seconds between consecutive samples are the tick count over 32768 ticks per second, spread
    // across the 25 samples of a packet; 32768 ticks gives 1/25 s, that is 0.04 s.
    val accelClockInterval = clockTicks / CLOCK_TICKS_32K / PACKET_SIZE.toDouble()
    for (i in 0 until PACKET_SIZE) {
      // Milliseconds for sample i are start + offset + i × interval × 1000; with start 1000,
      // offset 0.5 and a 0.04 s interval, sample 3 lands at 1120.5.
      val timestamp = (startTimestamp + startOffset + (i * accelClockInterval * 1000)).toDouble()
      val timestampBase = timestamp.toLong()

      outputCursor.rows[i][0] = macAddress
      // The whole milliseconds go in column 1 and the remainder goes in column 2, the same split
      // readFromCursor recombines; 1120.5 becomes 1120 and 0.5.
      outputCursor.rows[i][1] = timestampBase
      outputCursor.rows[i][2] = timestamp - timestampBase
    }

    return outputCursor
  }
  
  override fun equals(other : Any?) : Boolean {
    if (this === other) return true
    if (other !is LoggedAccelerometerData) return false
    
    if (macAddress != other.macAddress) return false
    // Timestamps are compared as UTC epoch milliseconds, so two samples that differ only below one
    // millisecond count as equal.
    if (timestamp.toInstant(ZoneOffset.UTC).toEpochMilli() != other.timestamp.toInstant(
            ZoneOffset.UTC).toEpochMilli()) return false
    if (xValue != other.xValue) return false
    if (yValue != other.yValue) return false
    if (zValue != other.zValue) return false
    
    return true
  }
  
  override fun hashCode() : Int {
    // Uses the same millisecond timestamp as equals and each axis rounded to a whole number, so
    // equal objects always hash alike.
    return 31 * (31 * (31 * (31 * macAddress.hashCode() + timestamp.toInstant(ZoneOffset.UTC).toEpochMilli().hashCode()) + xValue.roundToInt()) + yValue.roundToInt()) + zValue.roundToInt()
  }
  
  override fun readFromCursor(cursor : Cursor) : Boolean {
    // Any exception while reading returns false, and fields assigned before the failure keep their
    // new values.
    if (cursor.columnCount >= 5) {
      try {
        macAddress = cursor.getString(0)
        val timestampMillis = cursor.getLong(1)
        val timestampOffset = cursor.getFloat(2)
        // Rebuilds the time from whole milliseconds plus the offset: 1120 ms with offset 0.5 gives
        // 1 second and (120 + 0.5) × 1000000 = 120500000 nanoseconds.
        timestamp = LocalDateTime.ofEpochSecond(
            timestampMillis / 1000, ((timestampMillis % 1000 + timestampOffset) * 1000000).toInt(), ZoneOffset.UTC)
        xValue = cursor.getFloat(3)
        yValue = cursor.getFloat(4)
        zValue = cursor.getFloat(5)
        
        return true
      } catch (e : Exception) {}
      
    }
    
    return false
  }
  
  override fun toString() : String {
    return "LoggedAccelerometerData(macAddress='$macAddress', timestamp=$timestamp, xValue=$xValue, yValue=$yValue, zValue=$zValue)"
  }
  
  override fun writeToParcel(dest : Parcel, flags : Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, timestamp)
    dest.writeFloat(xValue)
    dest.writeFloat(yValue)
    dest.writeFloat(zValue)
  }
  
  override fun describeContents() : Int {
    return 0
  }
  
  /**
   * The companion serves both as the Parcelable CREATOR and as the list interpolator, and it holds
   * the packet constants that descaleCursor uses.
   */
  companion object CREATOR : Parcelable.Creator<LoggedAccelerometerData>, Interpolator<LoggedAccelerometerData> {
    const val CLOCK_TICKS_32K = 32768.0
    const val PACKET_SIZE = 25

    /**
     * Resamples x, y and z as three separate series with the same interval and gap limit, then
     * joins them by index and takes each timestamp from the x series. A null list gives null, and
     * if any axis resamples to null the result is an empty list.
     */
    override fun interpolateList(values : List<LoggedAccelerometerData>?, interpolationInterval : Int, maxGap : Double) : List<LoggedAccelerometerData>? {
      val interpolator = TimeSeriesResampler()

      if (values == null) return null

      try {
        // Every output sample gets the first sample's mac address; an empty list throws here, and
        // the error is rethrown below with a message.
        val macAddress = values[0].macAddress
        val xUpValues : MutableList<Pair<LocalDateTime, Double>> = ArrayList()
        val yUpValues : MutableList<Pair<LocalDateTime, Double>> = ArrayList()
        val zUpValues : MutableList<Pair<LocalDateTime, Double>> = ArrayList()

        values.stream().forEach {
          xUpValues.add(Pair(it.timestamp, it.xValue.toDouble()))
          yUpValues.add(Pair(it.timestamp, it.yValue.toDouble()))
          zUpValues.add(Pair(it.timestamp, it.zValue.toDouble()))
        }

        val xValues = interpolator.resample(xUpValues, interpolationInterval, maxGap)
        val yValues = interpolator.resample(yUpValues, interpolationInterval, maxGap)
        val zValues = interpolator.resample(zUpValues, interpolationInterval, maxGap)

        val returnValues : MutableList<LoggedAccelerometerData> = ArrayList()
        if (xValues != null && yValues != null && zValues != null) {
          for (i in xValues.indices) {
            returnValues.add(LoggedAccelerometerData(macAddress,
                xValues[i].first,
                xValues[i].second.toFloat(),
                yValues[i].second.toFloat(),
                zValues[i].second.toFloat()))
          }
        }

        return returnValues
      } catch (ex : Exception) {
        throw Exception("Could not interpolate values that were passed in.", ex)
      }
    }

    /**
     * Android calls this to rebuild an instance from what writeToParcel wrote.
     */
    override fun createFromParcel(parcel : Parcel) : LoggedAccelerometerData {
      return LoggedAccelerometerData(parcel)
    }
    
    override fun newArray(size : Int) : Array<LoggedAccelerometerData?> {
      return arrayOfNulls(size)
    }
    
    
  }
  
}
