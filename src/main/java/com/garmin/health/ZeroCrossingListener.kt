/*
 * Handles each decoded zero crossing message. It counts the message, drops it unless the
 * timestamp, elapsed time, energy and count are all present, fills a processed row unless only raw
 * data is wanted, and then emits a raw row under the device identifier.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedZeroCrossingData
import org.slf4j.Logger

/**
 * Turns each zero crossing message into one zero crossing row.
 */
class ZeroCrossingListener(
    private val deviceIdentifier: String,
    private val onlyProduceRawData: Boolean
) : BaseLogProcessor<LoggedZeroCrossingData>(), ZeroCrossingMesgListener {

    override val logger: Logger
        get() = ZeroCrossingDataLogger.getLogger()

    override val label = deviceIdentifier

    override fun createObject() = LoggedZeroCrossingData()

    override fun onMesg(mesg: ZeroCrossingMesg) {
        val timestamp = mesg.timestamp
        // Every message is counted before the check below, even one that gives no row; a missing
        // timestamp is passed as null.
        countMesg(mesg, timestamp?.toEpochSeconds())
        val duration = mesg.timeElapsed
        val totalEnergy = mesg.energyTotal
        val zeroCrossingCount = mesg.zeroCrossingCount
        // A message missing one of its readings gives no row.
        if (timestamp == null || duration == null || totalEnergy == null || zeroCrossingCount == null) {
            return
        }
        val unixTimestamp = timestamp.toEpochSeconds()
        // Deadband is not required, so it may be null and goes into both rows as it is.
        val deadband = mesg.deadband

        if (!onlyProduceRawData) {
            val data = objectRetriever()
            DataUploader.fillZeroCrossing(
                label, unixTimestamp, duration, totalEnergy, zeroCrossingCount, deadband, data
            )
            dataProcessor(data)
        }
        // This row is written whatever onlyProduceRawData is, with the same label and values as
        // the processed row.
        rawDataProcessor(
            contentValuesRetriever().apply {
                put("mac_address", label)
                put("unix_timestamp", unixTimestamp)
                put("time_elapsed", duration)
                put("energy_total", totalEnergy)
                put("zero_crossing_count", zeroCrossingCount)
                put("deadband", deadband)
            }
        )
    }
}
