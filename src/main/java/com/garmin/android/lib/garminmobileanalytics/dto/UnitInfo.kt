/*
 * Describes a unit by numeric ID, model, software part number and software version. Gson uses the
 * SerializedName keys, so the productNumber property appears in JSON as SoftwarePartNumber.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnitInfo(@SerializedName("UnitID") var unitId: Long,
                    @SerializedName("Model") var model: String,
                    @SerializedName("SoftwarePartNumber") var productNumber: String,
                    @SerializedName("SoftwareVersion") var softwareVersion: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UnitInfo> {
        /**
         * Reads the long first, then three strings, matching writeToParcel. Any change to the
         * order in one method must be made in the other.
         */
        override fun createFromParcel(parcel: Parcel): UnitInfo = UnitInfo(parcel.readLong(), parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<UnitInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(unitId)
        parcel.writeString(model)
        parcel.writeString(productNumber)
        parcel.writeString(softwareVersion)
    }
}
