/*
 * Turns each actigraphy message from one device into a raw ContentValues row and, unless
 * onlyProduceRawData is set, a LoggedActigraphyData object. onStateChanged drops messages in three
 * cases: the zero-crossing count or total energy equals INVALID_VALUE, the instance is null or
 * NO_INSTANCE, or the start is not later than the last accepted start for that instance. Accepted
 * messages go through objectRetriever, DataUploader.addActigraphyLog and dataProcessor, then
 * contentValuesRetriever and rawDataProcessor. The lastTimestamps map is the only state kept
 * between messages.
 */
package com.garmin.health

import com.garmin.health.customlog.ActigraphyInstance
import com.garmin.health.customlog.LoggedActigraphyData
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.slf4j.Logger

/**
 * Processes actigraphy messages from a device and transforms them into ContentValues and, unless only raw data
 * is requested, LoggedActigraphyData objects
 */
class ActigraphyDataListener(deviceIdentifier: String, private val onlyProduceRawData: Boolean) : BaseLogProcessor<LoggedActigraphyData>(), ActigraphyMesgListener {

    private val macAddress: String = deviceIdentifier
    /**
     * Holds the last accepted start time in epoch milliseconds for each instance. Each value only
     * grows, so a repeated or older message for the same instance is discarded.
     */
    private var lastTimestamps: HashMap<ActigraphyInstance, Long> = HashMap()

    companion object {
        // 0xFFFFFFF0 decodes to a positive Long, so zeroCrossingCount and totalEnergy are compared as longs against it.
        private val INVALID_VALUE = java.lang.Long.decode("0xFFFFFFF0")
        private const val NO_INSTANCE: Short = 0
        private val LOG: Logger = LoggerProvider.getLogger("nk0")
    }

    override val logger: Logger
        get() = LOG

    override val label: String
        get() = macAddress

    override fun createObject(): LoggedActigraphyData {
        return LoggedActigraphyData()
    }

    override fun onStateChanged(mesg: ActigraphyMesg) {

        with(mesg) {
            val timestampSeconds = this.timestamp.toEpochSeconds()
            // This runs before any filtering, so invalid and duplicate messages still reach
            // countMesg.
            countMesg(this, timestampSeconds)

            if (this.zeroCrossingCount.toLong() != INVALID_VALUE && this.totalEnergy != INVALID_VALUE) {
                if (this.instance != null && this.instance != NO_INSTANCE) {
                    val instance = ActigraphyInstance.getInstanceFromInt(this.instance.toInt())

                    val lastTimestamp = lastTimestamps[instance]

                    val startTimestamp = timestamp.toEpochMillis()

                    // duration is in seconds; for example start 1000 ms plus duration = 60 gives
                    // end 61000 ms.
                    val endTimestamp = startTimestamp + TimeUnit.SECONDS.toMillis(this.duration.toLong())

                    // Start times must strictly increase for each instance. With 5000 stored, a
                    // message starting at 5000 or 4000 is dropped, while one at 6000 is kept and
                    // 6000 is stored.
                    if (lastTimestamp == null || lastTimestamp < startTimestamp) {

                        lastTimestamps[ActigraphyInstance.getInstanceFromInt(this.instance.toInt())] = startTimestamp
                    } else {
                        // This returns from onStateChanged, not just from the with block, so
                        // neither output is produced.
                        return
                    }

                    if (!onlyProduceRawData) {

                        // The object is passed to DataUploader.addActigraphyLog with the same
                        // start, end and readings before dataProcessor receives it.
                        val data = objectRetriever()
                        DataUploader.addActigraphyLog(data, label, startTimestamp, endTimestamp, this.instance.toInt(), this.totalEnergy, this.zeroCrossingCount.toInt(), this.timeAboveThreshold)
                        dataProcessor(data)
                    }

                    // The raw row is built for every accepted message, whatever the value of
                    // onlyProduceRawData.
                    val values = contentValuesRetriever()
                    values.put("mac_address", label)
                    values.put("unix_start_timestamp", startTimestamp)
                    values.put("unix_end_timestamp", endTimestamp)
                    values.put("instance_value", this.instance.toInt())
                    values.put("total_energy", this.totalEnergy)
                    values.put("zero_crossing_count", this.zeroCrossingCount)
                    values.put("time_above_threshold", this.timeAboveThreshold)

                    rawDataProcessor(values)
                }
            }
        }
    }
}
