package com.garmin.health

import com.garmin.health.customlog.LoggingResult

interface DataRecordSource<T : Marker> {
    /**
     * Defaults report no records, so implementations override only what they support.
     */
    fun countRecords(macAddress: String, fromTime: Long, toTime: Long): Int {
        return 0;
    }

    /**
     * Returns the records for the given device and time interval.
     */
    fun getRecords(macAddress: String, fromTime: Long, toTime: Long): List<T>? {
        return emptyList()
    }

    /**
     * Adds data for the given device and time interval to the result.
     */
    fun addResult(result: LoggingResult.LoggingResultBuilder, macAddress: String, fromTime: Long, toTime: Long) {}
}
