/*
 * Defines storage for heart-rate log records looked up by MAC address and timestamp range, and
 * adapts it to the generic record-source interface. The generic methods delegate to the range
 * queries, and addResult maps each stored record through DataUploader.fillHeartRate into the
 * builder's heart-rate list.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.HeartRateLog

interface HeartRateLogRepository : DataRecordSource<HeartRateLog> {
    fun insert(heartRateLog: HeartRateLog)
    fun insertAll(heartRateLogs: Collection<HeartRateLog>)
    fun getInRange(macAddress: String, startTimestamp: Long, endTimestamp: Long): List<HeartRateLog>
    fun countInRange(macAddress: String, startTimestamp: Long, endTimestamp: Long): Int
    fun delete(macAddress: String, startTimestamp: Long, endTimestamp: Long)
    fun clear()

    // Timestamps arrive in milliseconds and are stored in seconds
    override fun getRecords(
        macAddress: String,
        startTimestampMs: Long,
        endTimestampMs: Long
    ): List<HeartRateLog> = getInRange(macAddress, startTimestampMs / 1000, endTimestampMs / 1000)

    /**
     * Integer division truncates, so 1999 ms becomes 1 s and bounds within the same second select
     * the same records.
     */
    override fun countRecords(
        macAddress: String,
        startTimestampMs: Long,
        endTimestampMs: Long
    ): Int = countInRange(macAddress, startTimestampMs / 1000, endTimestampMs / 1000)

    override fun addResult(
        result: LoggingResult.LoggingResultBuilder,
        macAddress: String,
        startTimestampMs: Long,
        endTimestampMs: Long
    ) {
        // Goes through getRecords, so the millisecond-to-second conversion is applied exactly
        // once.
        result.heartRateList = getRecords(macAddress, startTimestampMs, endTimestampMs)?.map { heartRate ->
            DataUploader.fillHeartRate(
                macAddress = heartRate.macAddress,
                unixTimestamp = heartRate.timestamp,
                heartRateValue = heartRate.heartRate,
                heartRateStatus = heartRate.statusValue
            )
        }
    }
}
