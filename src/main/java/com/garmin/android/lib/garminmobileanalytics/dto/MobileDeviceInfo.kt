/*
 * Carries the device locale and model as a value that Gson serializes and a Parcel can carry.
 * Defaults are read from the JVM locale and android.os.Build when the object is built.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Joins the language with the upper-cased country, e.g. "en" and "us" give "en_US". An empty
 * country gives "en_".
 */
data class MobileDeviceInfo(@SerializedName("LocaleCode") var localeCode: String =
                                Locale.getDefault().language + "_" + Locale.getDefault().country.uppercase(),

                            @SerializedName("Model") var model: String =
                                Build.BRAND.uppercase() + " " + Build.MODEL.uppercase()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MobileDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): MobileDeviceInfo =
            MobileDeviceInfo(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<MobileDeviceInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localeCode)
        parcel.writeString(model)
    }
}
