/*
 * Describes one error by tag, type, message, stack trace and an optional priority, keyed for JSON
 * by the annotations. Parceling writes the five strings in declaration order and CREATOR reads
 * them back in that order.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorInfo(
    @SerializedName("ErrorTag") var errorGroupName: String,
    @SerializedName("Type") var errorType: String,
    @SerializedName("Message") var errorMessage: String,
    @SerializedName("StackTrace") var errorStackTrace: String,
    @SerializedName("ErrorPriority") var errorPriority: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorGroupName)
        out.writeString(errorType)
        out.writeString(errorMessage)
        out.writeString(errorStackTrace)
        // Priority may be null; writeString accepts null and the matching readString in
        // createFromParcel returns it unchanged.
        out.writeString(errorPriority)
    }

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(parcel: Parcel): ErrorInfo {
            // The first four reads use !! because those fields are non-null, so a null read there
            // throws NullPointerException instead of building an invalid object.
            return ErrorInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
