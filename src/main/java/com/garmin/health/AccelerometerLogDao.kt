/*
 * Stores and reads raw accelerometer logs keyed by device MAC address and a timestamp range, and
 * adapts them to the generic record-source contract. getRecords and countRecords only delegate to
 * getSamples and countSamples, and addResult goes through getRecords, so an implementation needs
 * only the sample-level methods.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggingResult
import com.garmin.health.database.dtos.RawAccelerometerLog

interface AccelerometerLogDao : DataRecordSource<RawAccelerometerLog> {

    fun insert(log: RawAccelerometerLog)

    fun insertAll(logs: Collection<RawAccelerometerLog>)

    fun getSamples(macAddress: String, startTimestamp: Long, endTimestamp: Long): List<RawAccelerometerLog>

    fun countSamples(macAddress: String, startTimestamp: Long, endTimestamp: Long): Int

    fun deleteRange(macAddress: String, startTimestamp: Long, endTimestamp: Long)

    val count: Int

    fun clear()

    override fun getRecords(macAddress: String, startTimestamp: Long, endTimestamp: Long): List<RawAccelerometerLog> =
        getSamples(macAddress, startTimestamp, endTimestamp)

    override fun countRecords(macAddress: String, startTimestamp: Long, endTimestamp: Long): Int =
        countSamples(macAddress, startTimestamp, endTimestamp)

    // Converts every stored sample of the range into logged accelerometer data for the result.
    override fun addResult(result: LoggingResult.LoggingResultBuilder, macAddress: String, startTimestamp: Long, endTimestamp: Long) {
        // Each stored log can hold many samples, so flatMap flattens them into one list, and every
        // sample is tagged with the MAC address of its parent log.
        result.accelerometerList = (
            getRecords(macAddress, startTimestamp, endTimestamp)
                .flatMap { it.getRawAccelerometerSampleList().map { sample -> DataUploader.fillAccelerometer(it.macAddress, sample.x, sample.y, sample.z, sample.timestampMs, sample.millisecondFraction) } }
        )
    }
}
