/*
 * Wraps one sync type string for Gson output under the key SyncType and for transfer through a
 * Parcel.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Deprecated("New analytics should use generic/extendable AnalyticEvent")
data class SyncInfo(@SerializedName("SyncType") var syncType: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SyncInfo> {
        /**
         * The !! throws if the parcel holds a null string here. writeToParcel never writes one,
         * since syncType is non-null.
         */
        override fun createFromParcel(parcel: Parcel): SyncInfo = SyncInfo(parcel.readString()!!)

        override fun newArray(size: Int): Array<SyncInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syncType)
    }
}
