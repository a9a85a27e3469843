package com.garmin.health

import com.garmin.health.customlog.LoggedStressData
import org.slf4j.Logger

/**
 * Turns each stress message into one stress row per score, the scores one interval apart from the
 * message's timestamp; negative scores (the device's error codes) are kept as they come.
 */
internal class StressDataListener(
    private val deviceIdentifier: String,
    private val onlyProduceRawData: Boolean
) : BaseLogProcessor<LoggedStressData>(), StressMesgListener {
    companion object {
        private val LOG: Logger = LoggerProvider.getLogger(StressDataListener::class.java.simpleName)
    }

    override val logger = LOG
    override val label = deviceIdentifier

    override fun createObject() = LoggedStressData()

    override fun onMesg(mesg: StressMesg) {
        val timestamp = mesg.timestamp
        countMesg(mesg, timestamp?.toEpochSeconds())
        val interval = mesg.interval
        if (timestamp == null || interval == null) {
            return
        }

        for (i in 0 until mesg.numStress) {
            val unixTimestamp = timestamp.toEpochSeconds() + i * interval
            val stressScore = mesg.getStress(i) ?: continue
            if (!onlyProduceRawData) {
                val data = objectRetriever()
                DataUploader.addStressLog(data, label, unixTimestamp, stressScore)
                dataProcessor(data)
            }
            rawDataProcessor(
                contentValuesRetriever().apply {
                    put("mac_address", label)
                    put("unix_timestamp", unixTimestamp)
                    put("stress_score", stressScore)
                }
            )
        }
    }
}
