package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.StressLog

/**
 * Data Access Object for managing stress log entries in the database.
 * Provides functionality to insert, retrieve, delete, and add stress log records to results.
 */
public interface StressLogDao : DataRecordSource<StressLog> {

    /**
     * Retrieves all stress records of the device within a time range given in milliseconds.
     */
    public override fun getRecords(
        macAddress: String,
        startTime: Long,
        endTime: Long,
    ): List<StressLog> {
        // Callers pass milliseconds but rows are queried in seconds; for example,
        // 1_700_000_123_456 ms becomes 1_700_000_123 s.
        val millisPerSecond = 1000
        // Integer division truncates, so an end of 1999 ms becomes second 1 and rows in that
        // partial second are still included when the query bound is inclusive.
        return getRecordsBetween(macAddress, startTime / millisPerSecond, endTime / millisPerSecond)
    }

    public fun clear()

    /**
     * Adds the stress records of the device within a time range to the result builder.
     */
    public override fun addResult(
        result: LoggingResult.LoggingResultBuilder,
        macAddress: String,
        startTime: Long,
        endTime: Long,
    ) {
        val records = getRecords(macAddress, startTime, endTime)
        result.stressList = (
            records.map {
                // Maps each stored row to a log record using only the address, timestamp and
                // score.
                DataUploader.fillStress(it.macAddress, it.timestamp, it.stressScore)
            }
        )
    }

    public fun insert(value: StressLog)

    public fun insertAll(values: Collection<StressLog>)

    /**
     * Counts the stress records of the device within a time range given in milliseconds.
     */
    public override fun countRecords(
        macAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int {
        // Uses the same millisecond-to-second conversion as getRecords, so counts and fetched rows
        // cover the same range.
        val millisPerSecond = 1000
        return countRecordsBetween(macAddress, startTime / millisPerSecond, endTime / millisPerSecond)
    }

    public fun deleteRecords(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    )

    public fun getRecordsBetween(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): List<StressLog>

    public fun countRecordsBetween(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int
}
