/*
 * Turns interval records into one row per interval, keeping a running timestamp across calls so
 * overlapping records are not written twice. Each call counts the record and skips leading samples
 * at or before the last written time. It then splits each remaining entry into a flag (bit 15), a
 * confidence bit (bit 14) and an interval (low 14 bits). Gap and interval rows always go to the
 * raw-data processor as ContentValues. They also go to the upload and data processors unless
 * callbacks are skipped.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.EnhancedBBIStatus
import com.garmin.health.customlog.LoggedEnhancedBBIData
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.Logger

class EnhancedBbiWriter(
    private val deviceIdentifier: String,
    skipCallbacks: Boolean,
) : BaseLogProcessor<LoggedEnhancedBBIData>(), StatusListener11 {
    private val skipCallbacks: Boolean
    /**
     * Starts at Long.MIN_VALUE so the first record skips nothing, and it is then carried from call
     * to call.
     */
    private val lastTimestamp = AtomicLong(Long.MIN_VALUE)

    init {
        this.skipCallbacks = skipCallbacks
    }

    override val label: String
        get() = deviceIdentifier

    override val logger: Logger
        get() = LOG

    override fun onStatusUpdate(record: BbiRecord?) {
        if (record == null) {
            return
        }
        countMesg(record, record.timestamp.toEpochSeconds())
        var start = 0

        // skip the leading samples that are not newer than the last written timestamp
        var ts = record.timestamp.toEpochMillis() + record.offsetSeconds.toLong()
        // Advances ts by each leading interval while ts is not newer than the last timestamp.
        // Example: last 1000, start 900, intervals 60 and 50 skip two samples and leave ts at
        // 1010.
        while (lastTimestamp.get() >= ts && start < record.sampleCount) {
            ts += (if (record.sampleCount > 0) record.intervals[start] else 0)
            start++
        }
        lastTimestamp.set(ts)
        // Walks entries from the first unskipped sample onward; an entry for which entryAt gives
        // null is passed over.
        for (count in start until record.entryCount) {
            val entry = record.entryAt(count) ?: continue
            val flags = entry shr 15
            val confidenceBit = (entry shr 14) and 0x01
            val intervalValue = entry and 0x3FFF
            // entries with both flag bits set are ignored
            if (flags == 1 && confidenceBit == 1) {
                continue
            }
            // The first written entry keeps the timestamp from the skip loop, and each later one
            // adds its own interval first. Entries dropped above add nothing to the timestamp.
            if (count > start) {
                lastTimestamp.addAndGet((entry and 0x003FFF).toLong())
            }
            // Flag 1 marks a gap, written with status GAP and the interval as its time. Entries
            // whose flag is neither 0 nor 1 produce no row.
            if (flags == 1) {
                // gap found
                if (!skipCallbacks) {
                    val logData = objectRetriever.invoke()
                    DataUploader.addEnhancedBbiLog(logData, label, lastTimestamp.get(), intervalValue, EnhancedBBIStatus.GAP.ordinal)
                    dataProcessor.invoke(logData)
                }
                val cv: ContentValues = contentValuesRetriever.invoke()
                cv.put("mac_address", label)
                cv.put("unix_timestamp", lastTimestamp.get())
                cv.put("time", intervalValue)
                cv.put("status_value", EnhancedBBIStatus.GAP.ordinal)
                rawDataProcessor.invoke(cv)
            } else if (flags == 0) {
                // interval data found, confidence low or high
                if (!skipCallbacks) {
                    val logData = objectRetriever.invoke()
                    // Confidence bit 1 maps to HIGH_CONFIDENCE and 0 to LOW_CONFIDENCE; the
                    // ContentValues row below uses the same mapping.
                    val status = if (confidenceBit == 1) EnhancedBBIStatus.HIGH_CONFIDENCE.ordinal else EnhancedBBIStatus.LOW_CONFIDENCE.ordinal
                    DataUploader.addEnhancedBbiLog(logData, label, lastTimestamp.get(), intervalValue, status)
                    dataProcessor.invoke(logData)
                }
                val cv: ContentValues = contentValuesRetriever.invoke()
                cv.put("mac_address", label)
                cv.put("unix_timestamp", lastTimestamp.get())
                cv.put("time", intervalValue)
                cv.put("status_value", if (confidenceBit == 1) EnhancedBBIStatus.HIGH_CONFIDENCE.ordinal else EnhancedBBIStatus.LOW_CONFIDENCE.ordinal)
                rawDataProcessor.invoke(cv)
            }
        }
    }

    override fun createObject(): LoggedEnhancedBBIData {
        return LoggedEnhancedBBIData()
    }

    companion object {
        private val LOG = LoggerProvider.getLogger("qk0")
    }
}
