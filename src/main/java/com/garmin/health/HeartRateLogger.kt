/*
 * Expands heart-rate data that arrives as one base timestamp, a sample interval and a series of
 * values into one record per sample, whether it comes as a HeartRateMesg or an EventMesg. Every
 * message is first counted through countMesg. Each usable sample then becomes a raw row of
 * mac_address, unix_timestamp, heart_rate and status_value, which is passed to rawDataProcessor.
 * Unless storeOnly is set, the same sample is also filled into a LoggedHeartRateData by
 * DataUploader.addHeartRateLog and handed to dataProcessor.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedHeartRateData

internal class HeartRateLogger(
    private val deviceIdentifier: String,
    private val storeOnly: Boolean
) : BaseLogProcessor<LoggedHeartRateData>(), EventCallback,
    HeartRateMessageListener {
    companion object {
        private val LOG = LoggerProvider.getLogger(HeartRateLogger::class.java.simpleName)

        private val ZERO_CODE = Integer.decode("0x00")
    }

    override val logger = LOG
    /**
     * The device identifier doubles as this label and as the mac_address column of every row.
     */
    override val label = deviceIdentifier

    override fun createObject(): LoggedHeartRateData = LoggedHeartRateData()

    override fun onHeartRateMessage(mesg: HeartRateMesg) {
        countMesg(mesg, mesg.timestamp?.toEpochSeconds())
        val baseTimestamp = mesg.timestamp
        val interval = mesg.interval

        // With no base time or an invalid interval no sample can be dated, so the whole message is
        // dropped, though it has already been counted.
        if (baseTimestamp == null || interval == InvalidValues.INVALID_SHORT)
            return

        // Sample x is stamped base + x * interval, e.g. base 1000 and interval 2 give 1000, 1002,
        // 1004; an invalid sample is left out and keeps its place.
        for (x in 0..<mesg.count) {
            val timestamp = baseTimestamp.toEpochSeconds() + x * interval
            val heartRate = mesg.heartRateAt(x) ?: continue

            // Stop at the first zero heart rate value
            if (ZERO_CODE != null && heartRate.toInt() == ZERO_CODE)
                break

            // With storeOnly set, the uploader object is skipped and only the raw row below is
            // produced.
            if (!storeOnly) {
                val heartRateData = objectRetriever()
                DataUploader.addHeartRateLog(
                    heartRateData,
                    deviceIdentifier,
                    timestamp,
                    heartRate,
                    mesg.status
                )
                dataProcessor(heartRateData)
            }
            val contentValues = contentValuesRetriever()
            contentValues.put("mac_address", deviceIdentifier)
            contentValues.put("unix_timestamp", timestamp)
            contentValues.put("heart_rate", heartRate.toInt())
            contentValues.put("status_value", mesg.status)
            rawDataProcessor(contentValues)
        }
    }

    /**
     * This logger should handle any message that has multiple heart rates associated with it
     * and a base timestamp and interval, even if it comes by way of an EventMesg
     */
    override fun handleEvent(mesg: EventMesg) {
        // Unlike the heart-rate path, scale serves as the interval, status is fixed at 1 and a
        // zero value does not end the loop.
        countMesg(mesg, mesg.timestamp?.toEpochSeconds())
        val baseTimestamp = mesg.timestamp
        val interval = mesg.scale

        if (baseTimestamp == null || interval == InvalidValues.INVALID_SHORT)
            return

        for (x in 0..<mesg.count) {
            // This value is never used.
            val timestamp = Math.round(interval * 32768f)
            // Samples are stamped as in the heart-rate path, e.g. a base of 500 epoch seconds and
            // a scale of 4 give 500, 504, 508.
            val cachedTimestamp = baseTimestamp.toEpochSeconds() + x * interval
            val heartRate = mesg.valueAt(x) ?: continue
            if (!storeOnly) {
                val heartRateData = objectRetriever()
                DataUploader.addHeartRateLog(
                    heartRateData,
                    deviceIdentifier,
                    cachedTimestamp,
                    heartRate,
                    1
                )
                dataProcessor(heartRateData)
            }
            val contentValues = contentValuesRetriever()
            contentValues.put("mac_address", deviceIdentifier)
            contentValues.put("unix_timestamp", cachedTimestamp)
            contentValues.put("heart_rate", heartRate.toInt())
            contentValues.put("status_value", 1)
            rawDataProcessor(contentValues)
        }
    }
}
