/*
 * Lists the reasons a custom logging request can fail and makes them Parcelable so they can cross
 * an Android Binder boundary; both writing and reading go through the ParcelUtils enum helpers.
 * The companion also maps legacy logging states to these values by matching names.
 */
package com.garmin.health.customlog

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.ParcelUtils

enum class LoggingError : Parcelable {
    NOT_LICENSED,
    TYPE_UNAVAILABLE,
    DEVICE_DISCONNECTED,
    INVALID_IDENTIFIER,
    INVALID_INTERVAL,
    LOGGING_NOT_READY_RESETTING,
    BUSY_SETUP,
    BUSY_SYNCING,
    UNKNOWN,
    UNKNOWN_WITH_EXCEPTION,
    UNKNOWN_NULL_RESPONSE,
    SERVICE_DISCONNECTED,
    TIMEOUT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeEnum(parcel, this)
    }

    /**
     * The companion is named CREATOR so Android finds it as the required Parcelable.Creator; it
     * also holds the legacy conversion.
     */
    companion object CREATOR : Parcelable.Creator<LoggingError> {
        /**
         * Maps a legacy logging state to a [LoggingError] by stripping the "ERROR_" part of its name, and the
         * "LOGGING_" part unless the name is already a constant.
         * Returns null for LOGGING_OFF, LOGGING_ON or a state without a matching error.
         */
        fun getLoggingError(legacyLoggingStatus: LegacyLoggingStatus): LoggingError? = if (
            legacyLoggingStatus.state == LegacyLoggingStatus.State.LOGGING_OFF ||
            legacyLoggingStatus.state == LegacyLoggingStatus.State.LOGGING_ON
        ) null else {
            try {
                val tmp = legacyLoggingStatus.state.name
                    .let { state ->
                        if (state.contains("ERROR_")) {
                            // replace removes every occurrence of "ERROR_", not only a leading
                            // one.
                            state.replace("ERROR_", "")
                        } else {
                            state
                        }
                    }.let { state ->
                        if (state.contains("LOGGING_") && LoggingError.values().none { it.name == state }) {
                            state.replace("LOGGING_", "")
                        } else {
                            state
                        }
                    }
                // valueOf throws when no constant has this name; the catch below turns that into
                // null.
                tmp.let { LoggingError.valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }

        override fun createFromParcel(parcel: Parcel): LoggingError {
            // Must mirror writeToParcel, which writes through the matching ParcelUtils helper.
            return ParcelUtils.readEnum(parcel, LoggingError::class.java)
        }

        override fun newArray(size: Int): Array<LoggingError?> {
            return arrayOfNulls(size)
        }
    }
}
