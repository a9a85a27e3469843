package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.ActigraphyDto

/**
 * Data access object interface for actigraphy-related database operations.
 * Provides methods to manage actigraphy data records, including querying by time ranges, counting records, and manipulating data sets.
 */
public interface ActigraphyDao : DataRecordSource<ActigraphyDto> {

    public fun countEntries(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int

    /**
     * Retrieves all actigraphy records of the device within a time range.
     */
    public override fun getRecords(
        macAddress: String,
        startTime: Long,
        endTime: Long,
    ): List<ActigraphyDto> = getRecordsBetween(macAddress, startTime, endTime)

    public fun clear()

    /**
     * Adds the actigraphy records of the device within a time range to the result builder.
     */
    public override fun addResult(
        result: LoggingResult.LoggingResultBuilder,
        macAddress: String,
        startTime: Long,
        endTime: Long,
    ) {
        // getRecords defaults to getRecordsBetween with the times passed through unchanged, unlike
        // the stress DAO, which converts from milliseconds.
        val records = getRecords(macAddress, startTime, endTime)
        result.actigraphyList = (
            records?.map {
                // The arguments are passed in the order fillActigraphy expects; swapping any of
                // the Long fields would mislabel the output without a type error.
                DataUploader.fillActigraphy(
                    it.macAddress,
                    it.unixStartTimestamp,
                    it.unixEndTimestamp,
                    it.totalEnergy,
                    it.timeAboveThreshold,
                    it.instanceValue,
                    it.zeroCrossingCount,
                )
            }
        )
    }

    public fun insert(value: ActigraphyDto)

    /**
     * Unlike deleteRecords, this also narrows by entryType.
     */
    public fun purge(
        deviceAddress: String,
        entryType: Int,
        startTime: Long,
        endTime: Long,
    )

    public fun insertAll(values: Collection<ActigraphyDto>)

    /**
     * Counts the actigraphy records of the device within a time range.
     */
    public override fun countRecords(
        macAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int = countRecordsBetween(macAddress, startTime, endTime)

    public fun deleteRecords(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    )

    /**
     * Retrieves all actigraphy records from the database.
     *
     * @return List of all actigraphy DTOs currently stored in the database
     */
    public fun getAll(): List<ActigraphyDto>

    public fun countRecordsBetween(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int

    public fun getRecordsBetween(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): List<ActigraphyDto>

    public fun countInRange(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int

    fun countDistinct(
        deviceAddress: String,
        startTime: Long,
        endTime: Long,
    ): Int
}
