/*
 * Declares seconds-based queries and writes for zero-crossing log records. It adapts the queries
 * to DataRecordSource's millisecond bounds, and addResult turns the matching records into upload
 * entries.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.ZeroCrossingLog

interface GyroscopeLogDao2 : DataRecordSource<ZeroCrossingLog> {

    fun getRecordsInSeconds(macAddress: String, startTimeSeconds: Long, endTimeSeconds: Long): List<ZeroCrossingLog>

    /**
     * Integer division truncates both bounds to whole seconds, so 1999 ms becomes 1 s and 2000 ms
     * becomes 2 s.
     */
    override fun getRecords(macAddress: String, startTime: Long, endTime: Long): List<ZeroCrossingLog> = getRecordsInSeconds(macAddress, startTime / 1000, endTime / 1000)

    fun countRecordsInSeconds(macAddress: String, startTimeSeconds: Long, endTimeSeconds: Long): Int

    override fun countRecords(macAddress: String, startTime: Long, endTime: Long): Int = countRecordsInSeconds(macAddress, startTime / 1000, endTime / 1000)

    fun deleteRecords(macAddress: String, startTimeSeconds: Long, endTimeSeconds: Long)

    fun insertAll(list: Collection<ZeroCrossingLog>)

    fun insert(entry: ZeroCrossingLog)

    fun deleteAll()

    /**
     * Replaces the builder's zeroCrossingList with one entry per record in the window, copying
     * each record's fields into DataUploader.fillZeroCrossing. The bounds pass through getRecords,
     * so callers give them in milliseconds.
     */
    override fun addResult(result: LoggingResult.LoggingResultBuilder, macAddress: String, startTime: Long, endTime: Long) {
        result.zeroCrossingList = (
            getRecords(macAddress, startTime, endTime).map {
                DataUploader.fillZeroCrossing(
                        macAddress = it.macAddress,
                        startTimestamp = it.timestamp,
                        duration = it.timeElapsed,
                        totalEnergy = it.energyTotal,
                        zeroCrossingCount = it.zeroCrossingCount,
                        deadband = it.deadband,
                )
            }
        )
    }
}
