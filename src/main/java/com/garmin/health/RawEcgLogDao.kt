/*
 * Declares storage of raw ECG logs by device address and time range. It serves them as a record
 * source by delegating to its own range queries.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.RawEcgLog

interface RawEcgLogDao : DataRecordSource<RawEcgLog> {
    fun insert(rawEcgLog: RawEcgLog)

    fun insertAll(rawEcgLogs: Collection<RawEcgLog>)

    fun deleteAll()

    fun deleteInRange(ecgDeviceMac : String, startDate :Long, endDate :Long)


    fun findInRange(ecgDeviceMac :String, startDate: Long, endDate: Long): List<RawEcgLog>

    fun countInRange(ecgDeviceMac :String, startDate: Long, endDate: Long): Int


    override fun addResult(result: LoggingResult.LoggingResultBuilder, macAddress: String, startDate: Long, endDate: Long) {
        // Raw ECG logs add nothing to the logging result
    }


    /**
     * The record source's MAC address is used as the ecgDeviceMac filter, with the same start and
     * end bounds.
     */
    override fun getRecords(macAddress: String, startDate: Long, endDate: Long): List<RawEcgLog> =
        findInRange(macAddress, startDate, endDate)


    /**
     * Counts with the same filters as getRecords.
     */
    override fun countRecords(address: String, startDate: Long, endDate: Long): Int =
        countInRange(ecgDeviceMac = address, startDate = startDate, endDate = endDate)
}
