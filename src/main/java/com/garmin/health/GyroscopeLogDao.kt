package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.RawGyroscopeLog

interface GyroscopeLogDao : DataRecordSource<RawGyroscopeLog> {

    /**
     * Both record methods forward to the DAO queries, so DataRecordSource callers and direct
     * callers see the same range filtering.
     */
    override fun getRecords(macAddress: String, startMs: Long, endMs: Long): List<RawGyroscopeLog> =
        getLogsInTimeRange(macAddress, startMs, endMs)

    override fun countRecords(macAddress: String, startMs: Long, endMs: Long): Int =
        countLogsInRange(macAddress, startMs, endMs)

    /**
     * Insert a new log into the database
     *
     * @param log The log to persist
     */
    fun insertLog(log: RawGyroscopeLog)

    /**
     * Inserts a batch of logs in a single call; an empty collection is accepted and adds nothing.
     */
    fun insertLogs(logs: Collection<RawGyroscopeLog>)

    /**
     * Query for all [RawGyroscopeLog] data which has been timestamped between [startMs] and [endMs]
     *
     * @param macAddress device MAC
     * @param startMs start date in milliseconds since UNIX epoch
     * @param endMs end date in milliseconds since UNIX epoch
     */
    fun getLogsInTimeRange(macAddress: String, startMs: Long, endMs: Long): List<RawGyroscopeLog>

    /**
     * Delete all [RawGyroscopeLog] data which has been timestamped between [startMs] and [endMs]
     *
     * @param macAddress device MAC
     * @param startMs start date in milliseconds since UNIX epoch
     * @param endMs end date in milliseconds since UNIX epoch
     */
    fun deleteLogs(macAddress: String, startMs: Long, endMs: Long)

    /**
     * Count logs of [macAddress] between [startMs] and [endMs]
     *
     * @return number of logs in the range
     */
    fun countLogsInRange(macAddress: String, startMs: Long, endMs: Long): Int

    /**
     * Each stored log may hold many samples; the samples are flattened into one gyroscope list,
     * and each record takes the MAC address of its parent log.
     */
    override fun addResult(
        result: LoggingResult.LoggingResultBuilder,
        macAddress: String,
        startTimeMillis: Long,
        endTimeMillis: Long
    ) {
        // All matching logs are loaded into memory before being converted, so a wide time range
        // builds the full sample list at once. An empty range sets an empty list rather than
        // leaving the field unset.
        result.gyroscopeList = (
            getRecords(macAddress, startTimeMillis, endTimeMillis)
                .flatMap { log ->
                    log.getRawGyroscopeSampleList().map { sample ->
                        DataUploader.fillGyroscope(
                            log.macAddress,
                            sample.x,
                            sample.y,
                            sample.z,
                            sample.timestampMs,
                            sample.millisecondFraction
                        )
                    }
                }
        )
    }

}
