package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.RawPpgLog

/**
 * DAO to proxy loading and saving raw ppg data to the database
 */
interface RawPpgLogDao: DataRecordSource<RawPpgLog> {

    /**
     * Count the number of records stored between the provided timestamps.
     *
     * @param macAddress The mac address of the devices to count the rows.
     * @param start The desired start time.
     * @param end The desired end time.
     * @return The number of records saved for the specified times and mac address.
     */
    fun countRawPpgLogs(macAddress: String, start: Long, end: Long): Int

    /**
     * Count the number of records stored between the provided timestamps.
     *
     * @param macAddress The mac address of the devices to count the rows of.
     * @param start The desired start time.
     * @param end The desired end time.
     * @return The number of records saved for the specified times for the given device.
     */
    override fun countRecords(macAddress: String, start: Long, end: Long): Int {
        // Adapts the generic DataRecordSource count to the raw PPG query.
        return countRawPpgLogs(macAddress, start, end)
    }

    /**
     * Query records stored between the provided timestamps.
     *
     * @param macAddress The mac address of the devices to query the rows of.
     * @param start The desired start time.
     * @param end The desired end time.
     */
    fun queryRawPpgLogs(macAddress: String, start: Long, end: Long): List<RawPpgLog>

    /**
     * Query records stored between the provided timestamps.
     *
     * @param macAddress The mac address of the devices to query the rows of.
     * @param start The desired start time.
     * @param end The desired end time.
     */
    override fun getRecords(macAddress: String, start: Long, end: Long): List<RawPpgLog> {
        // Adapts the generic DataRecordSource query to the raw PPG query.
        return queryRawPpgLogs(macAddress, start, end)
    }

    /**
     * Delete records stored between the provided timestamps.
     *
     * @param macAddress The mac address of the devices to delete the rows of.
     * @param start The desired start time.
     * @param end The desired end time.
     */
    fun deleteLogs(macAddress: String, start: Long, end: Long)

    /**
     * Insert all [RawPpgLog]s into the database.
     *
     * @param logs The [RawPpgLog]s to be inserted.
     */
    fun insertAll(logs: Collection<RawPpgLog>)

    /**
     * Insert a [RawPpgLog] into the database.
     *
     * @param log The [RawPpgLog]s to be inserted.
     */
    fun insert(log: RawPpgLog)

    /**
     * Clear all records from the database.
     */
    fun clear()

    /**
     * APIs not supported in this interface.
     */
    override fun addResult(
            result: LoggingResult.LoggingResultBuilder,
            macAddress: String,
            start: Long,
            end: Long
    ) {}
}
