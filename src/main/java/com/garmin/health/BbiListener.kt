package com.garmin.health

import com.garmin.health.customlog.LoggedBBIData
import java.util.concurrent.atomic.AtomicLong

/**
 * Turns the beat-to-beat intervals of each BBI message into BBI rows: each interval ends at the
 * running time, which starts at the message's timestamp plus its offset and advances by each
 * interval; gap entries only advance the time, and entries not newer than the last row are skipped.
 */
internal class BbiListener(
    private val deviceIdentifier: String,
    private val onlyProduceRawData: Boolean
) : BaseLogProcessor<LoggedBBIData>(), StatusListener11 {

    private val lastTimestamp = AtomicLong(Long.MIN_VALUE)

    override val logger = BbiDataProcessor.LOGGER
    override val label = deviceIdentifier

    override fun createObject() = LoggedBBIData()

    override fun onStatusUpdate(record: BbiRecord?) {
        if (record == null) {
            return
        }
        countMesg(record, record.timestamp?.toEpochSeconds())
        val timestamp = record.timestamp ?: return

        var unixTimestampMs = timestamp.toEpochMillis() + record.offsetSeconds
        for (i in 0 until record.entryCount) {
            val entry = record.entryAt(i) ?: continue
            val interval = entry and 0x3FFF
            unixTimestampMs += interval
            // Bit 15 flags a gap: no beat ends there.
            if (entry shr 15 == 1 || unixTimestampMs <= lastTimestamp.get()) {
                continue
            }
            lastTimestamp.set(unixTimestampMs)
            if (!onlyProduceRawData) {
                val data = objectRetriever()
                DataUploader.addBbiLog(data, label, unixTimestampMs, interval)
                dataProcessor(data)
            }
            rawDataProcessor(
                contentValuesRetriever().apply {
                    put("mac_address", label)
                    put("unix_timestamp_ms", unixTimestampMs)
                    put("bbi", interval)
                }
            )
        }
    }
}
