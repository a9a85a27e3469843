/*
 * Holds three network description strings under the Gson keys State, Type and SubType, and moves
 * them across a Parcel.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NetworkInfo(@SerializedName("State") var state: String,
                       @SerializedName("Type") var type: String,
                       @SerializedName("SubType") var subType: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NetworkInfo> {
        /**
         * Reads state, then type, then subType, the same order writeToParcel writes them.
         * Reordering either side would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel): NetworkInfo =
            NetworkInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<NetworkInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(type)
        parcel.writeString(subType)
    }
}
