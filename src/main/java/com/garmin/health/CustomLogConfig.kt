/*
 * Holds one device's stored logging configuration, decoding the type name and settings JSON each
 * time they are read.
 */
package com.garmin.health

import com.garmin.health.customlog.DataSource
import com.garmin.health.customlog.LegacyLoggingStatus
import com.google.gson.Gson

class CustomLogConfig(
        val macAddress: String,
        val loggingTypeName: String,
        val timestamp: Long,
        val settingsJson: String) {

    /**
     * Throws if loggingTypeName matches no DataSource constant.
     */
    val loggingType: DataSource
        get() = DataSource.valueOf(loggingTypeName)

    val legacyLoggingStatus: LegacyLoggingStatus
        get() = Gson().fromJson(settingsJson, LegacyLoggingStatus::class.java)
}
