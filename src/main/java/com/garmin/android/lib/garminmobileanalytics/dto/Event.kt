/*
 * Bundles unit and client info with a sync result, bonding type, background flag and optional
 * network, error, sync-detail and connection fields into one JSON record, and marks itself
 * deprecated in favor of AnalyticEvent. writeToParcel writes nested objects first, then plain
 * values, prefixing each nullable object or number with an int presence flag. CREATOR consumes the
 * exact same sequence, reading each flag before deciding whether to parse the value behind it.
 */
package com.garmin.android.lib.garminmobileanalytics.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Deprecated("New analytics should use generic/extendable AnalyticEvent")
data class Event(
    @SerializedName("UnitInfo") var unitInfo: UnitInfo,
    @SerializedName("ClientInfo") var clientInfo: ClientInfo,
    @SerializedName("Result") var result: String,
    @SerializedName("BondingType") var bondingType: String,
    @SerializedName("IsBackground") var isBackground: Boolean,
    @SerializedName("NetworkInfo") var networkInfo: NetworkInfo? = null,
    @SerializedName("ErrorInfo") var errorInfo: ErrorInfo? = null,
    @SerializedName("SyncDetail") var syncInfo: String? = null,
    @SerializedName("ConnectionDuration") var connectionStart: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        unitInfo.writeToParcel(out, flags)
        clientInfo.writeToParcel(out, flags)

        out.writeString(result)
        out.writeString(bondingType)
        // Parcel has no boolean writer here, so true becomes 1; the reader treats any nonzero int
        // as true.
        out.writeInt(if (isBackground) 1 else 0)

        // A null networkInfo writes only 0, and the reader then returns null without consuming
        // further data; 1 means the object follows.
        if (networkInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            networkInfo!!.writeToParcel(out, flags)
        }

        if (errorInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            errorInfo!!.writeToParcel(out, flags)
        }

        // No presence flag, since writeString already encodes null and readString returns it.
        out.writeString(syncInfo)

        // A Long cannot be written as null, so the flag marks absence; e.g. 5000 writes 1 then
        // 5000.
        if (connectionStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(connectionStart!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Arguments are read left to right, mirroring writeToParcel; reordering either side
            // misaligns every later field.
            return Event(
                UnitInfo.CREATOR.createFromParcel(parcel),
                ClientInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else NetworkInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else ErrorInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

}
