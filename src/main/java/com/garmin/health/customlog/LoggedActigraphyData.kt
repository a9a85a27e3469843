/*
 * Holds one actigraphy window's totals for a device, together with its start and end times and the
 * actigraphy quantity they belong to. readFromCursor fills it from a cursor row, and writeToParcel
 * and the parcel constructor carry it across processes. equals and hashCode cover every field, and
 * clear resets every field to its initializer default.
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
 * Class containing all input values for an actigraphy session.
 *
 * @property macAddress The mac address of the device
 * @property startTimestamp Start time of the actigraphy window
 * @property endTimestamp End time of the actigraphy window
 * @property instance The ID of the actigraphy quantity for the session
 * @property totalEnergy Actigraphy energy
 * @property zeroCrossingCount Actigraphy count
 * @property timeAboveThreshold Actigraphy intensity time
 *
 */
class LoggedActigraphyData : Streamable, Parcelable {
  @SerializedName("macAddress")
  var macAddress = ""
    internal set
  
  @SerializedName("startTimestamp")
  var startTimestamp : LocalDateTime = LocalDateTime.MIN
    internal set
  
  @SerializedName("endTimestamp")
  var endTimestamp : LocalDateTime = LocalDateTime.MIN
    internal set
  
  /**
   * Defaults to whatever getInstanceFromInt returns for 1; clear uses the same value.
   */
  @SerializedName("instance")
  var instance : ActigraphyInstance = ActigraphyInstance.getInstanceFromInt(1)
    internal set
  
  @SerializedName("totalEnergy")
  var totalEnergy = Long.MIN_VALUE
    internal set
  
  @SerializedName("zeroCrossingCount")
  var zeroCrossingCount = Int.MIN_VALUE
    internal set
  
  @SerializedName("timeAboveThreshold")
  var timeAboveThreshold = Float.MIN_VALUE
    internal set
  
  internal constructor() {}
  
  internal constructor(parcel : Parcel) {
    macAddress = parcel.readString() ?: ""
    startTimestamp = ParcelHelper.readDateTime(parcel)
    endTimestamp = ParcelHelper.readDateTime(parcel)
    instance = ActigraphyInstance.getInstanceFromInt(parcel.readInt())
    totalEnergy = parcel.readLong()
    zeroCrossingCount = parcel.readInt()
    timeAboveThreshold = parcel.readFloat()
  }
  
  /**
   * Android uses this to recreate objects from a Parcel; createFromParcel hands the work to the
   * parcel constructor.
   */
  companion object CREATOR : Parcelable.Creator<LoggedActigraphyData> {

    override fun createFromParcel(parcel : Parcel) : LoggedActigraphyData {
      return LoggedActigraphyData(parcel)
    }
    
    override fun newArray(size : Int) : Array<LoggedActigraphyData?> {
      return arrayOfNulls(size)
    }
    
  }
  
  override fun clear() {
    macAddress = ""
    startTimestamp = LocalDateTime.MIN
    endTimestamp = LocalDateTime.MIN
    instance = ActigraphyInstance.getInstanceFromInt(1)
    totalEnergy = Long.MIN_VALUE
    zeroCrossingCount = Int.MIN_VALUE
    timeAboveThreshold = Float.MIN_VALUE
  }
  
  override fun equals(other : Any?) : Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    
    other as LoggedActigraphyData
    
    if (macAddress != other.macAddress) return false
    if (startTimestamp != other.startTimestamp) return false
    if (endTimestamp != other.endTimestamp) return false
    if (instance !== other.instance) return false
    if (totalEnergy != other.totalEnergy) return false
    if (zeroCrossingCount != other.zeroCrossingCount) return false
    if (timeAboveThreshold != other.timeAboveThreshold) return false
    
    return true
  }
  
  override fun hashCode() : Int {
    var result = macAddress.hashCode()
    result = 31 * result + startTimestamp.hashCode()
    result = 31 * result + endTimestamp.hashCode()
    result = 31 * result + instance.hashCode()
    result = 31 * result + totalEnergy.hashCode()
    // zeroCrossingCount is already an Int, so it is mixed in directly rather than through
    // hashCode().
    result = 31 * result + zeroCrossingCount
    result = 31 * result + timeAboveThreshold.hashCode()
    return result
  }
  
  override fun readFromCursor(cursor : Cursor) : Boolean {
    
    // Row layout: column 0 is the mac address, 1 and 2 are the start and end as epoch
    // milliseconds, 3 is the instance number, 4 the total energy, 5 the crossing count and 6 the
    // time above threshold.
    if (cursor.columnCount >= 4) {
      // Any exception while reading returns false, and fields assigned before the failure keep
      // their new values.
      try {
        macAddress = cursor.getString(0)
        // Epoch milliseconds become a LocalDateTime at UTC, so the device's local time zone never
        // shifts the window.
        startTimestamp = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(1)),
            ZoneOffset.UTC)
        endTimestamp = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(2)),
            ZoneOffset.UTC)
        instance = ActigraphyInstance.getInstanceFromInt(cursor.getInt(3))
        totalEnergy = cursor.getLong(4)
        zeroCrossingCount = cursor.getInt(5)
        timeAboveThreshold = cursor.getFloat(6)
        
        return true
      } catch (e : Exception) {}
      
    }
    
    return false
  }
  
  override fun toString() : String {
    return "LoggedActigraphyData(macAddress='$macAddress', startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, instance=$instance, totalEnergy=$totalEnergy, zeroCrossingCount=$zeroCrossingCount, timeAboveThreshold=$timeAboveThreshold)"
  }
  
  /**
   * Write this [LoggedActigraphyData] to a parcel.
   *
   * @param dest Parcel to write to
   * @param flags Ignored
   *
   */
  override fun writeToParcel(dest : Parcel, flags : Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, startTimestamp)
    ParcelHelper.writeDateTime(dest, endTimestamp)
    // The instance is written as its numeric value converted to an Int, and the parcel constructor
    // maps it back through getInstanceFromInt; this write order must match that constructor's read
    // order.
    dest.writeInt(instance.instance.toInt())
    dest.writeLong(totalEnergy)
    dest.writeInt(zeroCrossingCount)
    dest.writeFloat(timeAboveThreshold)
  }
  
  /**
   * Returns 0 because the parcel carries no special objects such as file descriptors.
   */
  override fun describeContents() : Int {
    return 0
  }
  
}
