/*
 * Defines a pulse-ox log store whose own queries work in epoch seconds, while the DataRecordSource
 * methods take milliseconds. The millisecond overrides delegate to Defaults, which divides by 1000
 * and calls the seconds methods, so an implementation only needs the seconds versions; addResult
 * reads through getRecords and fills the spo2 list of a logging result.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.PulseOxLog

/**
 * [DataRecordSource] for device [PulseOxLog] records.
 */
public interface PulseOxLogStore: DataRecordSource<PulseOxLog> {
    /**
     * Example: 5000 to 9000 ms counts logs between 5 and 9 seconds.
     */
    public override fun countRecords(
        macAddress: String,
        startTimeMillis: Long,
        endTimeMillis: Long
    ): Int = Defaults.countLogsBySeconds(this, macAddress, startTimeMillis, endTimeMillis)

    /**
     * EpochTime Seconds  version
     */
    public fun countLogsBySeconds(macAddress: String, startTimeSeconds: Long, endTimeSeconds: Long): Int

    /**
     * EpochTime Seconds  version
     */
    public fun queryLogs(macAddress: String, startTimeSeconds: Long, endTimeSeconds: Long): List<PulseOxLog>

    /**
     * Deletes logs from the data store which were recorded
     * during the specified time period [startTimeSeconds]-[endTimeSeconds]
     * for specified device [macAddress].
     */
    public fun deleteLogs(macAddress: String, startTimeSeconds: Long, endTimeSeconds: Long)

    /**
     * Insert a log into the data store.
     * @param data log to insert.
     */
    public fun insert(data: PulseOxLog)

    public fun insertAll(data: Collection<PulseOxLog>)

    public override fun getRecords(
        macAddress: String,
        startTimeMillis: Long,
        endTimeMillis: Long
    ): List<PulseOxLog> = Defaults.queryLogsDefault(this, macAddress, startTimeMillis, endTimeMillis)

    /**
     * Clears all data from the data store.
     */
    public fun clear()

    public override fun addResult(
        result: LoggingResult.LoggingResultBuilder,
        macAddress: String,
        startTimeMillis: Long,
        endTimeMillis: Long
    ) = Defaults.fillLoggingResultDefault(this, result, macAddress, startTimeMillis, endTimeMillis)

    /**
     * Being public, these defaults can be called from implementations that override the interface
     * methods.
     */
    public object Defaults {
        // Integer division truncates: 1_699_999 ms becomes 1699 s, so sub-second parts of both
        // bounds are dropped.
        public fun countLogsBySeconds(
            store: PulseOxLogStore,
            macAddress: String,
            startTimeMillis: Long,
            endTimeMillis: Long
        ): Int = store.countLogsBySeconds(macAddress, startTimeMillis / 1000, endTimeMillis / 1000)


        public fun queryLogsDefault(
            store: PulseOxLogStore,
            macAddress: String,
            startTimeMillis: Long,
            endTimeMillis: Long
        ): List<PulseOxLog> = store.queryLogs(macAddress, startTimeMillis / 1000, endTimeMillis / 1000)

        public fun fillLoggingResultDefault(
            store: PulseOxLogStore,
            result: LoggingResult.LoggingResultBuilder,
            macAddress: String,
            startTimeMillis: Long,
            endTimeMillis: Long
        ) {
            // Reads through getRecords, so an overridden getRecords changes what ends up in the
            // result; the mapped list replaces any spo2List already set on the builder.
            val data = store.getRecords(macAddress, startTimeMillis, endTimeMillis)
                .map { DataUploader.fillSpo2(it.macAddress, it.timestamp, it.pulseOx) }
            result.spo2List = (data)
        }
    }
}
