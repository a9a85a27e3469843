/*
 * Holds one beat-to-beat interval reading with its device address and millisecond timestamp, as an
 * immutable value that can cross process boundaries as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the same three fields in the same order (string, long, int), and
 * CREATOR passes incoming parcels to that constructor. equals and hashCode both use all three
 * fields, so logs with equal fields behave as one key in maps and sets.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker
import java.util.Objects

/** Deprecated. */
@Deprecated(message = "")
class HeartRateVariabilityLog : Parcelable, Marker {
  /** Deprecated. */
  val macAddress: String

  /** Deprecated. */
  val timestampMs: Long

  /** Deprecated. */
  val beatBeatInterval: Int

  /** Deprecated. */
  constructor(macAddress: String, timestampMs: Long, beatBeatInterval: Int) {
    this.macAddress = macAddress
    this.timestampMs = timestampMs
    this.beatBeatInterval = beatBeatInterval
  }

  private constructor(`in`: Parcel) {
    // The !! throws if the parcel holds a null string; writeToParcel writes the non-null
    // macAddress, so a parcel it produced passes.
    macAddress = `in`.readString()!!
    timestampMs = `in`.readLong()
    beatBeatInterval = `in`.readInt()
  }

  /** Deprecated. */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o == null || HeartRateVariabilityLog::class.java != o.javaClass) return false
    val that = o as HeartRateVariabilityLog
    // The primitive fields are compared first, so the string comparison runs only when they
    // already match.
    return timestampMs == that.timestampMs &&
      beatBeatInterval == that.beatBeatInterval &&
      macAddress == that.macAddress
  }

  /** Deprecated. */
  override fun hashCode(): Int {
    return Objects.hash(macAddress, timestampMs, beatBeatInterval)
  }

  /** Deprecated. */
  override fun toString(): String {
    return ("HeartRateVariabilityLog{" +
      "mMacAddress=" +
      '\'' +
      macAddress +
      '\'' +
      ", mTimestampMs=" +
      timestampMs +
      ", mBeatBeatInterval=" +
      beatBeatInterval +
      "}")
  }

  /** Deprecated. */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    dest.writeLong(timestampMs)
    dest.writeInt(beatBeatInterval)
  }

  /** Deprecated. */
  override fun describeContents(): Int {
    return 0
  }

  /** Deprecated. */
  class ParcelCreator : Parcelable.Creator<HeartRateVariabilityLog> {

    /** Deprecated. */
    override fun createFromParcel(`in`: Parcel): HeartRateVariabilityLog {
      return HeartRateVariabilityLog(`in`)
    }

    /** Deprecated. */
    override fun newArray(size: Int): Array<HeartRateVariabilityLog?> {
      return arrayOfNulls(size)
    }
  }

  /** Deprecated. */
  companion object {

    /** Deprecated. */
    @JvmField
    val CREATOR = ParcelCreator()
  }
}
