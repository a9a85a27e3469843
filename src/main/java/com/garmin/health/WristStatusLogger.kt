/*
 * Collects wrist-status events for one device and hands them to WristStatusCalculator when
 * processing finishes. Each HsaEvent is counted and its timestamp and id are recorded as the
 * latest. An event whose id maps to a WristStatus is also queued and written at once as a raw-data
 * row. finishProcessing writes one more raw row for the latest event and, unless produceRawData is
 * set, passes each built status entry to dataProcessor.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedWristStatusData
import com.garmin.health.customlog.WristStatus

internal class WristStatusLogger(
    private val deviceIdentifier: String,
    private val produceRawData: Boolean
) : BaseLogProcessor<LoggedWristStatusData>(), EventListener4 {
    companion object {
        private val LOGGER = LoggerProvider.getLogger(WristStatusLogger::class.java.simpleName)
    }

    /**
     * Triples of label, epoch seconds and wrist status event number, kept in arrival order.
     */
    private val pendingEvents = mutableListOf<Triple<String, Long, Int>>()
    /**
     * These MIN_VALUE sentinels stay until the first event. finishProcessing reads them only when
     * an event is queued, and by then onEvent has set them.
     */
    private var lastTimestamp = Long.MIN_VALUE
    private var lastEvent = Int.MIN_VALUE

    /**
     * LoggerProvider is read on each access, so a change to the sink takes effect at the next
     * event.
     */
    private val logSink: ((String) -> Unit)?
        get() = LoggerProvider.logSink

    override val logger = LOGGER
    override val label = deviceIdentifier

    override fun createObject() = LoggedWristStatusData()

    override fun onEvent(mesg: HsaEvent) {
        val unixTimestamp = mesg.timestamp.toEpochSeconds()
        countMesg(mesg, unixTimestamp)
        logSink?.invoke("[$label] Received HsaEventMesg: id=${mesg.eventId} ts=$unixTimestamp")
        // These are set before the id is checked, so an id that is not a wrist status still
        // becomes the latest event.
        kotlin.run {
            lastTimestamp = unixTimestamp
            lastEvent = mesg.eventId.toInt()
        }
        try {
            // An id that makes fromEventNumber throw IllegalArgumentException is left out of both
            // the queue and the raw output.
            val eventWristStatus = WristStatus.fromEventNumber(mesg.eventId.toInt())

            pendingEvents += Triple(
                label, unixTimestamp, eventWristStatus.eventNumber
            )
                .also {
                    rawDataProcessor.invoke(
                        contentValuesRetriever().apply {
                            put("mac_address", it.first)
                            put("unix_timestamp", it.second)
                            put("event", it.third)
                        }
                    )
                }
        } catch (ex: IllegalArgumentException) {
            // Ignore, invalid wrist status
        }
    }

    override fun finishProcessing() {
        super.finishProcessing()
        // This extra row repeats the latest timestamp and event, which may be one that was never
        // queued.
        if (pendingEvents.isNotEmpty()) {
            contentValuesRetriever().apply {
                put("mac_address", label)
                put("unix_timestamp", lastTimestamp)
                put("event", lastEvent)
            }.also { rawDataProcessor.invoke(it) }
        }

        if (!produceRawData) {
            // The calculator receives every queued event together with the latest timestamp seen.
            WristStatusCalculator.buildWristStatusList(pendingEvents, lastTimestamp).forEach(dataProcessor)
        }
    }
}
