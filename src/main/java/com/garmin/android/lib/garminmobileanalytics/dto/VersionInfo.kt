/*
 * Pairs a name with a version string. Gson serializes them as Name and Version, and the object can
 * pass between components as a Parcelable.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionInfo(@SerializedName("Name") var name: String,
                       @SerializedName("Version") var version: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VersionInfo> {
        /**
         * Reads name, then version, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VersionInfo =
            VersionInfo(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<VersionInfo?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(version)
    }
}
