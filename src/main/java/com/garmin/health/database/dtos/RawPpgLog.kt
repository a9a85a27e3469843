/*
 * Holds one block of PPG readings for a device, kept both as a matrix of nullable longs and as its
 * JSON text. Each constructor fills both forms from whichever one it receives, and the Parcel
 * constructor decodes the matrix again because writeToParcel sends only the text, in the same
 * string, long, int, string order it is read.
 */
package com.garmin.health.database.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.MeasurementRecord
import com.garmin.health.Marker
import com.garmin.health.Retained
import com.google.gson.Gson

class RawPpgLog : Parcelable, Marker {
  var macAddress: String

  var timestampMs: Long

  var intervalValue: Int

  /**
   * These properties are mutable; reassigning ppgArrayJson later does not re-parse ppgReadings, so
   * the two forms can drift apart.
   */
  var ppgArrayJson: String

  @field:Retained private var ppgReadings: Array<Array<Long?>>

  constructor(
    macAddress: String,
    timestampMs: Long,
    intervalValue: Int,
    ppgArrayJson: String,
  ) {
    this.macAddress = macAddress
    this.timestampMs = timestampMs
    this.intervalValue = intervalValue
    this.ppgArrayJson = ppgArrayJson
    // Gson decodes the text into the nested Long array, so it must describe a JSON array of
    // arrays.
    this.ppgReadings = gson.fromJson(ppgArrayJson, Array<Array<Long?>>::class.java)
  }

  constructor(
    macAddress: String,
    timestampMs: Long,
    intervalValue: Int,
    readings: Array<Array<Long?>>,
  ) {
    this.macAddress = macAddress
    this.timestampMs = timestampMs
    this.intervalValue = intervalValue
    this.ppgReadings = readings
    this.ppgArrayJson = gson.toJson(readings)
  }

  protected constructor(`in`: Parcel) {
    macAddress = `in`.readString()!!
    timestampMs = `in`.readLong()
    intervalValue = `in`.readInt()
    ppgArrayJson = `in`.readString()!!
    ppgReadings = gson.fromJson(ppgArrayJson, Array<Array<Long?>>::class.java)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(macAddress)
    dest.writeLong(timestampMs)
    dest.writeInt(intervalValue)
    dest.writeString(ppgArrayJson)
  }

  override fun describeContents(): Int {
    return 0
  }

  @field:Retained private var ppgSamples: List<MeasurementRecord>? = null

  companion object {
    private val gson = Gson()

    @JvmField
    val CREATOR: Parcelable.Creator<RawPpgLog> =
      object : Parcelable.Creator<RawPpgLog> {
        override fun createFromParcel(`in`: Parcel): RawPpgLog {
          return RawPpgLog(`in`)
        }

        override fun newArray(size: Int): Array<RawPpgLog?> {
          return arrayOfNulls(size)
        }
      }
  }
}
