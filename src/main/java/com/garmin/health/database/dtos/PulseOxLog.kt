/*
 * Carries one pulse-oximetry reading with its device address and timestamp; it is parcelled as
 * string, long, int in that order, and the protected Parcel constructor reads them back and passes
 * them to the primary constructor.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker

/** Deprecated. */
@Deprecated(message = "")
class PulseOxLog(
  /** Deprecated. */
  val macAddress: String,

  /** Deprecated. */
  val timestamp: Long,

  pulseOx: Int,
) : Parcelable, Marker {

  /**
   * Stored as given and range-checked only on read, so an out-of-range value survives a parcel
   * round trip unchanged, e.g. 150 is written as 150 while pulseOx reports -1.
   */
  private val rawPulseOx: Int = pulseOx

  /** Deprecated. Returns -1 when the stored value is outside 0..100. */
  val pulseOx: Int
    get() = if ((rawPulseOx < 0) || (rawPulseOx > 100)) -1 else rawPulseOx

  /** Deprecated. */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    dest.writeLong(timestamp)
    dest.writeInt(rawPulseOx)
  }

  /** Deprecated. */
  override fun describeContents(): Int {
    return 0
  }

  /** Deprecated. */
  class ParcelCreator : Parcelable.Creator<PulseOxLog> {
    /** Deprecated. */
    override fun createFromParcel(`in`: Parcel): PulseOxLog {
      return PulseOxLog(`in`)
    }

    /** Deprecated. */
    override fun newArray(size: Int): Array<PulseOxLog?> {
      return arrayOfNulls(size)
    }
  }

  /** Deprecated. */
  protected constructor(
    `in`: Parcel
  ) : this(`in`.readString()!!, `in`.readLong(), `in`.readInt())

  /** Deprecated. */
  companion object {

    /** Deprecated. */
    @JvmField
    val CREATOR = ParcelCreator()
  }
}
