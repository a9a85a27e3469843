/*
 * Holds one block of ECG values for a device with timing fields and a sample id, keeping the
 * values both as a float array and as its JSON text. Each constructor sets both forms together:
 * from an array it encodes JSON, from JSON or a parcel it decodes the array, and the copy
 * constructor takes both from another log. Only the JSON text goes into a parcel, and fields are
 * written and read in the same order.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.Marker
import com.garmin.health.Retained
import com.google.gson.Gson

class RawEcgLog : Parcelable, Marker {
  val macAddress: String

  val timestampMs: Long

  val intervalValue: Float

  val fractionalMs: Float

  val sampleId: Int

  val ecgArrayJson: String

  /**
   * The private setter is used only by the constructors, so the array stays the one paired with
   * ecgArrayJson.
   */
  @field:Retained
  var ecgValues: Array<Float?>
    private set

  constructor(
    macAddress: String,
    timestampMs: Long,
    intervalValue: Float,
    fractionalMs: Float,
    sampleId: Int,
    ecgValues: Array<Float?>,
  ) {
    this.macAddress = macAddress
    this.timestampMs = timestampMs
    this.intervalValue = intervalValue
    this.fractionalMs = fractionalMs
    this.sampleId = sampleId
    this.ecgValues = ecgValues
    this.ecgArrayJson = gson.toJson(ecgValues)
  }

  constructor(
    macAddress: String,
    timestampMs: Long,
    intervalValue: Float,
    fractionalMs: Float,
    sampleId: Int,
    ecgArrayJson: String,
  ) {
    this.macAddress = macAddress
    this.timestampMs = timestampMs
    this.intervalValue = intervalValue
    this.fractionalMs = fractionalMs
    this.sampleId = sampleId
    this.ecgArrayJson = ecgArrayJson
    this.ecgValues = gson.fromJson(ecgArrayJson, Array<Float?>::class.java)
  }

  /** Copies [current] with a different timestamp. */
  constructor(current: RawEcgLog, timestamp: Long) {
    this.macAddress = current.macAddress
    this.timestampMs = timestamp
    this.intervalValue = current.intervalValue
    this.fractionalMs = current.fractionalMs
    this.sampleId = current.sampleId
    // Shares the same array instance with current, so changing an element through one log changes
    // it in both.
    this.ecgValues = current.ecgValues
    this.ecgArrayJson = current.ecgArrayJson
  }

  protected constructor(`in`: Parcel) {
    macAddress = `in`.readString()!!
    timestampMs = `in`.readLong()
    intervalValue = `in`.readFloat()
    fractionalMs = `in`.readFloat()
    sampleId = `in`.readInt()
    ecgArrayJson = `in`.readString()!!
    // Rebuilt from JSON because writeToParcel sends only the text.
    ecgValues = gson.fromJson(ecgArrayJson, Array<Float?>::class.java)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    dest.writeLong(timestampMs)
    dest.writeFloat(intervalValue)
    dest.writeFloat(fractionalMs)
    dest.writeInt(sampleId)
    dest.writeString(ecgArrayJson)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    private val gson = Gson()

    @JvmField
    val CREATOR: Parcelable.Creator<RawEcgLog> =
      object : Parcelable.Creator<RawEcgLog> {
        override fun createFromParcel(`in`: Parcel): RawEcgLog {
          return RawEcgLog(`in`)
        }

        override fun newArray(size: Int): Array<RawEcgLog?> {
          return arrayOfNulls(size)
        }
      }
  }
}
