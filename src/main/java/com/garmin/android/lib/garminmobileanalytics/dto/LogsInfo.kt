/*
 * Wraps a nullable int array sent as the JSON "Data" field and parceled with Parcel's int-array
 * methods.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogsInfo(
    @SerializedName("Data") var data: IntArray?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeIntArray stores the length before the elements, and a null array is stored so that
        // createIntArray returns null.
        out.writeIntArray(data)
    }

    companion object CREATOR : Parcelable.Creator<LogsInfo> {
        override fun createFromParcel(parcel: Parcel): LogsInfo {
            return LogsInfo(parcel.createIntArray())
        }

        override fun newArray(size: Int): Array<LogsInfo?> {
            return arrayOfNulls(size)
        }

    }
}
