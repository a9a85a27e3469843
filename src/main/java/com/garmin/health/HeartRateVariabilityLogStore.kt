package com.garmin.health

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.HeartRateVariabilityLog

/**
 * DAO for interaction with heart rate variability logs.
 *
 * This interface establishes a contract for inserting, loading, and deleting
 * heart rate variability log entries from the data store.
 */
@Dao
interface HeartRateVariabilityLogStore: DataRecordSource<HeartRateVariabilityLog> {

    /**
     * Inserts the HRV log entry into the data store.
     *
     * If an HRV log entry exists for the specific mac/timestamp, it should be replaced.
     *
     * @param log HRV log entry to insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(log: HeartRateVariabilityLog)

    /**
     * Loads the HRV log entries from the data store for the specified device and within a given time period.
     * If both the [start] and [end] arguments are 0, all entries are loaded.
     *
     * @param mac The mac address of the device for which the HRV log entries should be retrieved.
     * @param start The start time of the time period to load from, inclusive. 0 for no lower bound.
     * @param end The end time of the time period to load from, inclusive. 0 for no upper bound.
     *
     * @return The list of stored HRV log entries, ordered by timestamp.
     */
    @Query(
        "SELECT * FROM $HRV_LOG_TABLE_NAME " +
                "WHERE $HRV_COL_MAC_ADDRESS = :mac " +
                "AND ($HRV_COL_TIMESTAMP_MS >= :start OR :start = CAST(0 as INTEGER)) " +
                "AND ($HRV_COL_TIMESTAMP_MS <= :end OR :end = CAST(0 as INTEGER)) " +
                "ORDER BY $HRV_COL_TIMESTAMP_MS"
    )
    /**
     * A bound of 0 turns that side of the range off, so start=0 with end=5000 returns every entry
     * up to 5000 ms. A real timestamp of 0 can only be reached by leaving the bound open.
     */
    abstract fun loadLogs(mac: String, start: Long, end: Long): List<HeartRateVariabilityLog>

    /**
     * Deletes the HRV log entries from the data store for the specified mac address, for a given time period.
     * If both the [start] and [end] arguments are 0, all entries are deleted.
     *
     * @param mac The mac address of the device for which the HRV log entries should be deleted.
     * @param start The start time of the time period to delete within, inclusive. 0 for no lower bound.
     * @param end The end time of the time period to delete within, inclusive. 0 for no upper bound.
     */
    @Query(
        "DELETE FROM $HRV_LOG_TABLE_NAME " +
                "WHERE $HRV_COL_MAC_ADDRESS = :mac " +
                "AND ($HRV_COL_TIMESTAMP_MS >= :start OR :start = CAST(0 as INTEGER)) " +
                "AND ($HRV_COL_TIMESTAMP_MS <= :end OR :end = CAST(0 as INTEGER))"
    )
    /**
     * Uses the same zero-means-unbounded rule as loadLogs, so deleteLogs(mac, 0, 0) removes every
     * entry for that address.
     */
    abstract fun deleteLogs(mac: String, start: Long, end: Long)

    /**
     * Deletes all the HRV log entries.
     */
    @Query("DELETE FROM $HRV_LOG_TABLE_NAME")
    abstract fun deleteAll()

    /**
     * Counts HRV log entries for the specified device within a given time period.
     * If both the [startTime] and [endTime] arguments are 0, all entries are counted.
     *
     * @param macAddress The mac address of the device for which the HRV log entries should be counted.
     * @param startTime The start time of the time period to count, inclusive. 0 for no lower bound.
     * @param endTime The end time of the time period to count, inclusive. 0 for no upper bound.
     *
     * @return The total count of HRV log entries, within the time period.
     */
    @Query(
        "SELECT COUNT(*) FROM $HRV_LOG_TABLE_NAME " +
                "WHERE $HRV_COL_MAC_ADDRESS = :macAddress " +
                "AND ($HRV_COL_TIMESTAMP_MS >= :startTime OR :startTime = CAST(0 as INTEGER)) " +
                "AND ($HRV_COL_TIMESTAMP_MS <= :endTime OR :endTime = CAST(0 as INTEGER))"
    )
    abstract fun countLogs(macAddress: String, startTime: Long, endTime: Long): Int

    /**
     * Wrapping the read in a transaction gives it one consistent snapshot of the table.
     */
    @Transaction
    override fun getRecords(macAddress: String, startTime: Long, endTime: Long): List<HeartRateVariabilityLog> {
        return loadLogs(macAddress, startTime, endTime)
    }

    /**
     * The read and the mapping happen in one transaction, so entries inserted during the call
     * cannot show up halfway through.
     */
    @Transaction
    override fun addResult(result: LoggingResult.LoggingResultBuilder, macAddress: String, startTime: Long, endTime: Long) {
        val logs = getRecords(macAddress, startTime, endTime)
        // Every stored entry becomes one BBI log that keeps its address, timestamp and
        // beat-to-beat interval, in timestamp order; a range with no rows gives an empty list,
        // never null.
        val bbiList = logs?.map {
            DataUploader.fillBbi(
                macAddress = it.macAddress,
                unixTimestampMs = it.timestampMs,
                bbiValue = it.beatBeatInterval
            )
        }
        // This replaces any bbiList already on the builder rather than appending to it.
        result.bbiList = bbiList
    }

    /**
     * A row with the same primary key replaces the existing one instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(logs: Collection<HeartRateVariabilityLog>)

    /**
     * Uses the same inclusive range and zero-bound rules as getRecords, so the count equals the
     * size of that list for the same arguments.
     */
    override fun countRecords(macAddress: String, startTime: Long, endTime: Long): Int {
        return countLogs(macAddress, startTime, endTime)
    }
}
