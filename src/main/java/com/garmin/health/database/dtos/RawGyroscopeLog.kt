/*
 * Holds one block of raw gyroscope readings for a device as JSON text of x, y and z rows, so it
 * parcels as four plain fields. The secondary constructor encodes a float matrix with the shared
 * Gson instance, and getRawGyroscopeSampleList decodes the text on first call and caches a list of
 * timestamped samples. intervalValue plays no part in sample timing here; it is only carried
 * through the parcel.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker
import com.garmin.health.Retained
import com.google.gson.Gson
import kotlin.math.max

/** Deprecated. */
@Deprecated(message = "")
class RawGyroscopeLog(
  /** Deprecated. */
  val macAddress: String,

  /** Deprecated. */
  val timestampMs: Long,

  /** Deprecated. */
  val intervalValue: Int,

  /** Deprecated. */
  val gyroArrayJson: String,
) : Parcelable, Marker {

  /** Deprecated. */
  constructor(
    macAddress: String,
    timestampMs: Long,
    intervalValue: Int,
    readings: Array<Array<Float?>>?,
  ) : this(macAddress, timestampMs, intervalValue, gson.toJson(readings))

  // Spreads the x/y/z readings evenly over one second.
  private val rawSamples by lazy {
    val xyzValues = gson.fromJson(gyroArrayJson, Array<Array<Float?>>::class.java)
    val samplesList = mutableListOf<RawGyroscopeSample>()
    val xLength = xyzValues[0].size
    val yLength = xyzValues[1].size
    val zLength = xyzValues[2].size
    // The longest of the three rows sets the sample count; missing entries in shorter rows become
    // null axes, and empty rows give an empty list.
    val loopCount = max(max(xLength, yLength), zLength)
    // Spacing in milliseconds so the samples fill one second: 50 readings give 20 ms, 3 readings
    // give 333.33 ms.
    val frequency = 1000.0 / loopCount

    for (i in 0 until loopCount) {
      val timestampMillis = timestampMs + i * frequency
      // Keeps the part dropped by toLong, e.g. 1000 + 1 * 333.33 becomes timestamp 1333 with
      // fraction 0.33.
      val millisecondFraction = timestampMillis - timestampMillis.toLong()

      val rawGyroscopeSample =
        RawGyroscopeSample(
          timestampMillis.toLong(),
          millisecondFraction,
          if (xLength - 1 >= i) xyzValues[0][i] else null,
          if (yLength - 1 >= i) xyzValues[1][i] else null,
          if (zLength - 1 >= i) xyzValues[2][i] else null,
        )

      samplesList.add(rawGyroscopeSample)
    }

    return@lazy samplesList
  }

  /** Deprecated. */
  fun getRawGyroscopeSampleList(): List<RawGyroscopeSample> {
    return rawSamples
  }

  /** Deprecated. */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    dest.writeLong(timestampMs)
    dest.writeInt(intervalValue)
    dest.writeString(gyroArrayJson)
  }

  /** Deprecated. */
  override fun describeContents(): Int {
    return 0
  }

  /** Deprecated. */
  companion object {
    @field:Retained private val gson = Gson()

    /** Deprecated. */
    @JvmField
    val CREATOR: Parcelable.Creator<RawGyroscopeLog> =
      object : Parcelable.Creator<RawGyroscopeLog> {
        /** Deprecated. */
        override fun createFromParcel(`in`: Parcel): RawGyroscopeLog {
          return RawGyroscopeLog(`in`)
        }

        /** Deprecated. */
        override fun newArray(size: Int): Array<RawGyroscopeLog?> {
          return arrayOfNulls(size)
        }
      }
  }

  /** Deprecated. */
  private constructor(
    `in`: Parcel,
  ) : this(`in`.readString()!!, `in`.readLong(), `in`.readInt(), `in`.readString()!!)
}
