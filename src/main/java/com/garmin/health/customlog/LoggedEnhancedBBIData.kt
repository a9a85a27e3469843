/*
 * Holds one enhanced beat-to-beat interval record, filled from a database cursor row or an Android
 * Parcel and reset for reuse through clear. One raw reading, time, is copied into bbi or
 * gapDuration depending on the decoded status, so readFromCursor sets at most one of them.
 * Parceling writes and reads the fields in one fixed order, with -1 standing in for a null bbi or
 * gapDuration.
 */
package com.garmin.health.customlog

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.ParcelHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class LoggedEnhancedBBIData() : Streamable(), Parcelable {

  @SerializedName("mac_address")
  var macAddress: String = ""
    internal set

  @Expose
  @SerializedName("timestamp")
  var timestamp: LocalDateTime = LocalDateTime.MIN
    internal set

  @Expose
  @SerializedName("time")
  internal var time: Int = Int.MIN_VALUE

  @Expose
  @SerializedName("status")
  var status: EnhancedBBIStatus? = EnhancedBBIStatus.intTOBBIQuality(null)
    internal set

  var gapDuration: Int? = null
    internal set

  var bbi: Int? = null
    internal set

  /**
   * Reads in exactly the order writeToParcel writes: mac address, timestamp, time, status code,
   * bbi, gapDuration. A stored -1 becomes null, so a real value of -1 would come back as null.
   */
  protected constructor(parcel: Parcel) : this() {
    macAddress = parcel.readString() ?: ""
    timestamp = ParcelHelper.readDateTime(parcel)
    time = parcel.readInt()
    status = EnhancedBBIStatus.intTOBBIQuality(parcel.readInt())
    var bbiTmp: Int = parcel.readInt()
    var gapDurationTmp: Int = parcel.readInt()
    bbi = if (bbiTmp == INVALID_VALUE) null else bbiTmp
    gapDuration = if (gapDurationTmp == INVALID_VALUE) null else gapDurationTmp
  }

  override fun clear() {
    macAddress = ""
    timestamp = LocalDateTime.MIN
    time = Int.MIN_VALUE
    status = EnhancedBBIStatus.intTOBBIQuality(null)
    gapDuration = null
    bbi = null
  }

  /**
   * macAddress is not compared, so two records that differ only in device address are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoggedEnhancedBBIData) return false

    if (timestamp != other.timestamp) return false
    if (time != other.time) return false
    if (bbi != other.bbi) return false
    if (gapDuration != other.gapDuration) return false
    if (status != other.status) return false
    return true
  }

  /**
   * Hashes a subset of the fields that equals compares, so equal objects always hash alike.
   */
  override fun hashCode(): Int {
    var result = timestamp.hashCode()
    result = 31 * result + time
    result = 31 * result + (status?.hashCode() ?: 0)
    return result
  }

  /**
   * Expects column 1 as epoch milliseconds, column 2 as the raw reading and column 3 as the status
   * code; column 0 is not read. For example, a row with 60000, 812 and the HIGH_CONFIDENCE code
   * yields timestamp 1970-01-01T00:01 UTC and bbi 812. Any exception while reading returns false.
   */
  override fun readFromCursor(cursor: Cursor): Boolean {
    if (cursor.columnCount < 4) return false

    return try {
      timestamp = LocalDateTime.ofInstant(Instant.ofEpochMilli(cursor.getLong(1)), ZoneOffset.UTC)
      val time = cursor.getInt(2)
      val genericStatus = cursor.getInt(3)
      this.time = time
      status = EnhancedBBIStatus.intTOBBIQuality(genericStatus)
      // GAP stores the reading as a gap length and either confidence level stores it as an
      // interval; any other status leaves both fields as they were.
      if (status != null && status == EnhancedBBIStatus.GAP) {
        gapDuration = this.time
      } else if ((status != null && status == EnhancedBBIStatus.HIGH_CONFIDENCE) || status == EnhancedBBIStatus.LOW_CONFIDENCE){
        bbi = this.time
      }
      true
    } catch (e: Exception) {
      false
    }
  }

  override fun toString(): String {
    return "LoggedEnhancedBBIData(timestamp=$timestamp, bbi=$bbi, gapDuration=$gapDuration, status=$status)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    ParcelHelper.writeDateTime(dest, timestamp)
    dest.writeInt(time)
    // status must be non-null here, or the `!!` throws a NullPointerException.
    dest.writeInt(EnhancedBBIStatus.bbiQualityToInt(status!!))
    dest.writeInt(if(bbi != null) bbi!! else INVALID_VALUE)
    dest.writeInt(if(gapDuration != null) gapDuration!! else INVALID_VALUE)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LoggedEnhancedBBIData> {
    override fun createFromParcel(parcel: Parcel): LoggedEnhancedBBIData {
      return LoggedEnhancedBBIData(parcel)
    }

    override fun newArray(size: Int): Array<LoggedEnhancedBBIData?> {
      return arrayOfNulls(size)
    }

    private const val INVALID_VALUE = -1
  }
}
