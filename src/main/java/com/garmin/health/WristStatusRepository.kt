/*
 * Sets out storage of wrist status records per device and time range, and reports them into a
 * logging result. countRecords forwards to countWithin. addResult turns the fetched records into
 * (mac, timestamp, event) triples and builds the result's wrist status list, tagged with the
 * latest timestamp.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.WristStatusDto

interface WristStatusRepository : DataRecordSource<WristStatusDto> {
    fun insert(dto: WristStatusDto)
    fun insertAll(dtos: Collection<WristStatusDto>)
    fun clear()
    fun getAll(): List<WristStatusDto>
    /**
     * By default the address and range are ignored and every stored row is returned.
     */
    fun getStatusesWithin(macAddress: String, startTime: Long, endTime: Long): List<WristStatusDto> =
        getAll()

    fun deleteStatuses(macAddress: String, startTime: Long, endTime: Long)

    fun countWithin(macAddress: String, startTime: Long, endTime: Long): Int
    override fun getRecords(macAddress: String, startTime: Long, endTime: Long): List<WristStatusDto>?
    override fun countRecords(
        macAddress: String,
        startTime: Long,
        endTime: Long
    ) = countWithin(macAddress, startTime, endTime)

    /**
     * Does nothing when getRecords returns null or an empty list.
     */
    override fun addResult(result: LoggingResult.LoggingResultBuilder, macAddress: String, startTime: Long, endTime: Long) {
        // For example, records stamped 100, 250 and 180 pass 250 as the latest timestamp to
        // buildWristStatusList, an extension taken from DataUploader's scope.
        getRecords(macAddress, startTime, endTime)?.takeIf { it.isNotEmpty() }?.let { statusDtoList ->
            result.wristStatusList = with(DataUploader) {
                statusDtoList.map { Triple(it.macAddress, it.unixTimestamp, it.event) }
                    .buildWristStatusList(statusDtoList.maxOf { it.unixTimestamp })
            }
        }
    }
}
