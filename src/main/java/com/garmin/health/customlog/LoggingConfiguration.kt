/*
 * Describes whether one logging type is switched on and, optionally, at what interval. It can be
 * built directly, or from a LegacyLoggingStatus by mapping its source with toLoggingType and
 * treating only LOGGING_ON as enabled. The Parcel form writes the type, an enabled byte, a
 * presence byte for the interval, and then the interval only when present. The Parcel constructor
 * reads these in that same order.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.FitLogHelper.toLoggingType
import com.garmin.health.ParcelUtils
import com.google.gson.annotations.SerializedName

class LoggingConfiguration : Parcelable {
    @SerializedName("type")
    val type: LoggingType

    @SerializedName("enabled")
    val enabled: Boolean

    /**
     * Null when built with the two-argument constructor; the legacy constructor passes through
     * whatever interval the legacy status holds.
     */
    @SerializedName("interval")
    val interval : Int?

    constructor(type: LoggingType, enabled: Boolean) {
        this.type = type
        this.enabled = enabled
        this.interval = null
    }

    constructor(type: LoggingType, enabled: Boolean, interval: Int) {
        this.type = type
        this.enabled = enabled
        this.interval = interval
    }

    /**
     * Any legacy state other than LOGGING_ON gives enabled = false.
     */
    constructor(legacyStatus: LegacyLoggingStatus) {
        this.type = legacyStatus.source.toLoggingType()
        this.enabled = legacyStatus.state == LegacyLoggingStatus.State.LOGGING_ON
        this.interval = legacyStatus.interval
    }

    constructor(parcel: Parcel) {
        type = ParcelUtils.readEnum(parcel, LoggingType::class.java)
        enabled = parcel.readByte().toInt() != 0
        // A presence byte of 0 means no int follows, so the read stops there.
        interval = if(parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
    }

    // region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeEnum(parcel, type)
        parcel.writeByte((if(enabled) 1 else 0).toByte())
        // The presence byte is written before the value so the reader knows whether to read an
        // int.
        if(interval == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
        }
        interval?.let {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoggingConfiguration> {
        override fun createFromParcel(parcel: Parcel): LoggingConfiguration {
            return LoggingConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<LoggingConfiguration?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
