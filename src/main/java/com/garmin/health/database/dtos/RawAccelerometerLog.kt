/*
 * Holds one block of raw accelerometer readings for a device, kept as JSON text of x, y and z rows
 * so it parcels as plain fields. The secondary constructor encodes a float matrix with the shared
 * Gson instance, and getRawAccelerometerSampleList decodes it on first call and caches the
 * expanded per-sample list. interval divides intervalValue by scale, and that duration sets the
 * spacing between samples.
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
class RawAccelerometerLog(
  /** Deprecated. */
  val macAddress: String,

  /** Deprecated. */
  val timestampMs: Long,

  /** Deprecated. */
  val microFractional: Double,

  /** Deprecated. */
  val intervalValue: Int,

  /** Deprecated. */
  val accelArrayJson: String,
) : Parcelable, Marker {

  /** Deprecated. */
  constructor(
    macAddress: String,
    timestampMs: Long,
    microsecondsFractional: Double,
    intervalValue: Int,
    readings: Array<Array<Float?>>,
  ) : this(macAddress, timestampMs, microsecondsFractional, intervalValue, gson.toJson(readings))

  // Spreads the x/y/z readings evenly over the log's interval.
  private val rawSamples by lazy {
    // Rows 0, 1 and 2 are read as x, y and z, so the text must hold at least three rows; their
    // lengths may differ.
    val xyzValues = gson.fromJson(accelArrayJson, Array<Array<Float?>>::class.java)
    val samplesList = mutableListOf<RawAccelerometerSample>()
    val xLength = xyzValues[0].size
    val yLength = xyzValues[1].size
    val zLength = xyzValues[2].size
    // The longest row sets the sample count, and shorter rows give null axes in later samples;
    // zero-length rows mean the loop never runs and the list is empty.
    val loopCount = max(max(xLength, yLength), zLength)
    // Seconds between samples: intervalValue 32768 gives interval 1.0, and 25 readings give 0.04
    // s.
    val frequency = interval / loopCount

    for (i in 0 until loopCount) {
      // Example: timestampMs 1000, microFractional 0.5 and i = 1 at 0.04 s spacing give 1040.5,
      // stored as 1040 with fraction 0.5.
      val timestampMillis = timestampMs + microFractional + i * frequency * 1000
      val millisecondFraction = timestampMillis - timestampMillis.toLong()

      val rawAccelerometerSample =
        RawAccelerometerSample(
          timestampMillis.toLong(),
          millisecondFraction,
          if (xLength - 1 >= i) xyzValues[0][i] else null,
          if (yLength - 1 >= i) xyzValues[1][i] else null,
          if (zLength - 1 >= i) xyzValues[2][i] else null,
        )

      samplesList.add(rawAccelerometerSample)
    }

    return@lazy samplesList
  }

  /** Deprecated. */
  val interval: Double
    get() = intervalValue / scale

  /** Deprecated. */
  fun getRawAccelerometerSampleList(): List<RawAccelerometerSample> {
    return rawSamples
  }

  /** Deprecated. */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    dest.writeLong(timestampMs)
    dest.writeDouble(microFractional)
    dest.writeInt(intervalValue)
    dest.writeString(accelArrayJson)
  }

  /** Deprecated. */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Reached only through interval inside the lazy list, which runs after construction, so it is
   * already set although declared below.
   */
  @field:Retained private val scale: Double = 32768.toDouble()

  /** Deprecated. */
  companion object {
    private val gson = Gson()

    /** Deprecated. */
    @JvmField
    val CREATOR: Parcelable.Creator<RawAccelerometerLog> =
      object : Parcelable.Creator<RawAccelerometerLog> {
        /** Deprecated. */
        override fun createFromParcel(`in`: Parcel): RawAccelerometerLog {
          return RawAccelerometerLog(`in`)
        }

        /** Deprecated. */
        override fun newArray(size: Int): Array<RawAccelerometerLog?> {
          return arrayOfNulls(size)
        }
      }
  }

  /** Deprecated. */
  private constructor(
    `in`: Parcel
  ) : this(
    `in`.readString()!!,
    `in`.readLong(),
    `in`.readDouble(),
    `in`.readInt(),
    `in`.readString()!!,
  )
}
