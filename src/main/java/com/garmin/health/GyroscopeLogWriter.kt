/*
 * Turns each gyroscope data message into a logged record: it counts the message, rounds its x, y
 * and z samples, streams them to the uploader unless skipUpload is set, and stores them as one
 * row. The device identifier serves as both the label and the stored mac_address. A message
 * without a timestamp is counted but neither uploaded nor stored.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedGyroscopeData
import com.google.gson.Gson
import org.slf4j.Logger

internal class GyroscopeLogWriter(private val deviceIdentifier: String, private val skipUpload: Boolean) :
    BaseLogProcessor<LoggedGyroscopeData>(), HsaGyroscopeDataMessageListener {

    override val label: String
        get() = deviceIdentifier

    override fun createObject(): LoggedGyroscopeData = LoggedGyroscopeData()

    override fun handleMessage(mesg: HsaGyroscopeDataMessage) {
        // Seconds go to the counter, and this value is null when the message has no timestamp.
        val logTimeMs = mesg.timestamp?.toEpochSeconds()
        countMesg(mesg, logTimeMs)

        val unixTime = mesg.timestamp
        val samplingInterval = mesg.samplingInterval

            if (unixTime != null) {
                // Unboxed but otherwise unused
                val gyroTime32k: Long = mesg.timestamp32k

                // Milliseconds are used for both the upload and the stored row, unlike the seconds
                // given to the counter.
                val unixtMs = unixTime.toEpochMillis()

                // Each axis is rounded to two decimals, so 1.2345 becomes 1.23; an invalid value
                // stays null. The rounding comes before both upload and storage.
                val xArray = Array(mesg.gyroXCount) { idx -> mesg.getGyroX(idx) }
                    .map { g -> g?.let { Math.round(it * 100f) / 100f } }.toTypedArray<Float?>()
                val yArray = Array(mesg.gyroYCount) { idx -> mesg.getGyroY(idx) }
                    .map { g -> g?.let { Math.round(it * 100f) / 100f } }.toTypedArray<Float?>()
                val zArray = Array(mesg.gyroZCount) { idx -> mesg.getGyroZ(idx) }
                    .map { g -> g?.let { Math.round(it * 100f) / 100f } }.toTypedArray<Float?>()

                // Each axis uses its own count, so the lengths may differ; the order stays x, y, z
                // for both upload and JSON.
                val array = arrayOf(xArray, yArray, zArray)

                if (!skipUpload) DataUploader.streamGyroscopeData(
                    objectRetriever, dataProcessor,
                    label, unixtMs, samplingInterval!!, array
                )

                val gson = Gson()

                val values = contentValuesRetriever()
                values.put("mac_address", label)
                values.put("unix_timestamp_ms", unixtMs)
                values.put("interval_value", samplingInterval)
                // Gson writes the nested array as three JSON arrays and keeps the nulls, for
                // example [[1.23,null],[0.5],[]].
                values.put("gyro_array_json", gson.toJson(array))

                rawDataProcessor(values)
            }


           }

    companion object {
        private  val LOGGER = LoggerProvider.getLogger(GyroscopeLogWriter::class.java.simpleName)

    }

    private val SCALE_FACTOR = Short.MAX_VALUE.toDouble() + 1
    override val logger: Logger
        get() = LOGGER
}
