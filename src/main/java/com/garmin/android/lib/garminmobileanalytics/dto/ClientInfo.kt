/*
 * Holds the device GUID plus application, mobile-device and operating-system version info,
 * serialized to JSON under the annotated keys and carried between Android components as a
 * Parcelable. When only the GUID and application info are given, device info comes from a default
 * MobileDeviceInfo and OS info from PlatformDetector. writeToParcel writes the GUID and then
 * delegates to each nested object, and CREATOR reads the same fields back in the same order, so
 * the two must change together.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.PlatformDetector
import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("DeviceGuid")
    var androidDeviceGuid: String,
    @SerializedName("ApplicationInfo")
    var applicationInfo: VersionInfo,
    @SerializedName("MobileDeviceInfo")
    var mobileDeviceInfo: MobileDeviceInfo = MobileDeviceInfo(),
    @SerializedName("OperatingSystemInfo")
    var operatingSystemInfo: VersionInfo = VersionInfo(
        PlatformDetector.osName,
        PlatformDetector.osVersion
    )
) : Parcelable {

    // Builds the application info from its name and version; device and OS info use their defaults
    constructor(androidDeviceGuid: String, appName: String, appVersion: String) :
            this(androidDeviceGuid, VersionInfo(appName, appVersion))

    fun getApplicationVersion(): String {
        return applicationInfo.version
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * VersionInfo is written twice, first for the application and then for the OS, so only its
     * position tells the reader which is which.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(androidDeviceGuid)

        applicationInfo.writeToParcel(out, flags)
        mobileDeviceInfo.writeToParcel(out, flags)
        operatingSystemInfo.writeToParcel(out, flags)
    }

    /**
     * Named CREATOR so the platform finds it as the class's static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ClientInfo> {
        override fun createFromParcel(parcel: Parcel): ClientInfo {
            // Kotlin evaluates these arguments left to right, which matches the write order; the
            // !! throws NullPointerException if the parcel yields a null GUID.
            return ClientInfo(
                parcel.readString()!!,
                VersionInfo.CREATOR.createFromParcel(parcel),
                MobileDeviceInfo.CREATOR.createFromParcel(parcel),
                VersionInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClientInfo?> {
            return arrayOfNulls(size)
        }
    }
}
