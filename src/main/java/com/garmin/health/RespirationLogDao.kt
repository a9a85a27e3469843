/*
 * Defines storage for respiration logs and adapts it to the generic record source. Millisecond
 * range queries become second-based lookups, and the fetched logs are converted into the logging
 * result's respiration entries.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.RespirationLog

/**
 * DAO for stored [RespirationLog] records.
 */
interface RespirationLogDao : DataRecordSource<RespirationLog> {
    fun insert(log: RespirationLog)
    fun getLogsBySeconds(macAddress: String, startSeconds: Long, endSeconds: Long): List<RespirationLog>
    fun countBySeconds(macAddress: String, startSeconds: Long, endSeconds: Long): Int
    fun clear()
    fun insertAll(logs: Collection<RespirationLog>)

    fun purgeRange(macAddress: String, startTime: Long, endTime: Long)

    // Times are given in milliseconds; stored logs are keyed by seconds
    override fun getRecords(macAddress: String, startTime: Long, endTime: Long) =
        getLogsBySeconds(macAddress, startTime / 1000, endTime / 1000)

    /**
     * Counts use the same conversion as getRecords, and integer division drops any partial second:
     * for example, 1999 ms becomes 1 s.
     */
    override fun countRecords(macAddress: String, startTime: Long, endTime: Long) =
        countBySeconds(macAddress, startTime / 1000, endTime / 1000)

    override fun addResult(
        result: LoggingResult.LoggingResultBuilder,
        macAddress: String,
        startTime: Long,
        endTime: Long
    ) {
        // The builder's respiration list is set to the converted logs, so a range with no logs
        // leaves it as an empty list.
        result.respirationList = getRecords(macAddress, startTime, endTime).map {
            DataUploader.fillRespiration(
                it.macAddress,
                it.timestamp,
                it.respirationValue
            )
        }
    }
}
