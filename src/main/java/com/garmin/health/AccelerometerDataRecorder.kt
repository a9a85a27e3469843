/*
 * Turns a stream of accelerometer messages into timestamped sample rows. Each message is recorded
 * only once the next message, an event, a time jump or the end of processing shows how long it
 * spanned. onMessage keeps the previous message in lastMessage and a running millisecond clock in
 * currentTimeMs, which advances by the 32k tick difference between messages. Ordinary gaps are
 * recorded with their own tick span and feed totalDelta and sampleCount, while the other cases
 * fall back to the average span. recordSamples writes each message as x/y/z arrays, optionally
 * streams it, and passes a ContentValues row to rawDataProcessor.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedAccelerometerData
import com.google.gson.Gson
import org.slf4j.Logger

/**
 * suppressStream turns off only the DataUploader stream; rows are still written to
 * rawDataProcessor.
 */
class AccelerometerDataRecorder(
    private val deviceIdentifier: String,
    private val suppressStream: Boolean
) : BaseLogProcessor<LoggedAccelerometerData>(),
    AccelerometerMessageListener,
    EventListener4 {
    // accelerometer state
    private var lastMessage: AccelerometerMessage? = null
    /**
     * Sum of the 32k tick spans of ordinary gaps; together with sampleCount it gives the average
     * used when a message's own span can't be measured.
     */
    private var totalDelta: Long = 0

    private var sampleCount: Long = 0

    /**
     * Clock for lastMessage: set from the message's wall time when timing restarts, then advanced
     * only by tick spans, so it can drift from later message timestamps.
     */
    private var currentTimeMs: Double? = null
    /**
     * Wall time of the last event with id 0 not yet consumed; null means there is none.
     */
    private var pendingTimeMs: Double? = null

    override val label: String
        get() = deviceIdentifier

    override val logger: Logger
        get() = log

    override fun createObject(): LoggedAccelerometerData {
        return LoggedAccelerometerData()
    }

    override fun finishProcessing() {
        super.finishProcessing()
        // Flushes the last buffered message, which no later message will record; skipped when no
        // ordinary gap has been seen.
        if (lastMessage != null && computeAverageInterval() != null) {
            recordSamples(computeAverageInterval()!!, lastMessage!!)
        }
    }

    override fun onEvent(mesg: HsaEvent) {
        countMesg(mesg, mesg.timestamp.toEpochSeconds())
        if (mesg.eventId?.toInt() == 0) {
            pendingTimeMs = mesg.timestamp.toEpochMillis().toDouble()
        }
    }

    @Synchronized
    override fun onMessage(nextMesg: AccelerometerMessage) {
        countMesg(nextMesg, nextMesg.timestamp.toEpochSeconds())

        // Messages without a 32k timestamp are counted but otherwise ignored; lastMessage and the
        // clock stay as they were.
        if (nextMesg.timestamp32k == null) {
            return
        }

        val nextTimeMs = nextMesg.timestamp.toEpochMillis().toDouble()
        // First usable message: it is only buffered, and nothing is recorded yet.
        if (currentTimeMs == null || lastMessage == null) {
            updateLastMessage(nextMesg)
        } else {
            // An event at or before this message's time restarts timing: the buffered message is
            // flushed with the average span and the clock re-bases on nextMesg's wall time.
            if (pendingTimeMs != null && pendingTimeMs!! <= nextTimeMs) {
                // The buffered message is skipped if no normal gap has been recorded yet, because
                // computeAverageInterval then returns null.
                val averageInterval: Int? = computeAverageInterval()
                if (averageInterval != null) {
                    recordSamples(averageInterval, lastMessage!!)
                }
                pendingTimeMs = null
                updateLastMessage(nextMesg)
            } else {
                val lastTimeMs = lastMessage!!.timestamp.toEpochMillis().toDouble()
                // A wall-clock jump of at least WINDOW_LIMIT between the two messages skips the
                // tick difference and uses the same flush and re-base as the event path.
                if (isWindowExceeded(lastTimeMs, nextTimeMs)) {
                    val averageInterval: Int? = computeAverageInterval()
                    if (averageInterval != null) {
                        recordSamples(averageInterval, lastMessage!!)
                    }
                    updateLastMessage(nextMesg)
                } else {
                    val startTicks = lastMessage!!.timestamp32k.toLong()
                    val endTicks = nextMesg.timestamp32k.toLong()
                    val ticks = elapsedTicks(startTicks, endTicks)

                    // Example: 328 ticks give 328 / 32768 ≈ 0.01001 s.
                    val deltaSec = ticks / 32768.0
                    // Spans over GAP_THRESHOLD seconds (more than 49152 ticks) are recorded with
                    // the average and not added to it, so one long gap doesn't skew later
                    // averages; the clock still advances by the full gap.
                    if (isGapTooLarge(deltaSec)) {
                        val averageInterval: Int? = computeAverageInterval()
                        if (averageInterval != null) {
                            recordSamples(averageInterval, lastMessage!!)
                        }
                    } else {
                        // Normal case: the buffered message gets the tick count to the next
                        // message as its span, and that span joins the running average.
                        recordSamples(ticks.toInt(), lastMessage!!)
                        sampleCount++
                        totalDelta += ticks
                    }

                    // With 328 ticks the clock moves about 10.01 ms, whatever the wall timestamps
                    // say.
                    currentTimeMs = currentTimeMs!! + deltaSec * 1000

                    lastMessage = nextMesg
                }
            }
        }
    }

    private fun updateLastMessage(message: AccelerometerMessage) {
        lastMessage = message
        currentTimeMs = message.timestamp.toEpochMillis().toDouble()
    }

    /**
     * Integer mean of the recorded spans in ticks, e.g. (330 + 326) / 2 = 328; null before any
     * ordinary gap.
     */
    private fun computeAverageInterval(): Int? {
        if (sampleCount <= 0) {
            return null
        }
        return (totalDelta / sampleCount).toInt()
    }

    private fun recordSamples(interval: Int, message: AccelerometerMessage) {
        // Nothing can be stamped before the clock is set.
        if (currentTimeMs == null) {
            return
        }

        val x = arrayOfNulls<Float>(message.xCount)
        for (i in x.indices) {
            x[i] = message.getXValue(i)
        }

        val y = arrayOfNulls<Float>(message.yCount)
        for (i in y.indices) {
            y[i] = message.getYValue(i)
        }

        val z = arrayOfNulls<Float>(message.zCount)
        for (i in z.indices) {
            z[i] = message.getZValue(i)
        }

        val accelData: Array<Array<Float?>> =
            arrayOf<Array<Float?>>(x, y, z)

        // currentTimeMs is split into whole milliseconds and the remainder: 1000.75 gives 1000 and
        // 0.75, and both the stream and the stored row carry the two parts.
        val currentTime = currentTimeMs!!.toLong()

        if (!suppressStream) {
            DataUploader
                .streamAccelerometerData(
                    objectRetriever,
                    dataProcessor,
                    label,
                    currentTime,
                    currentTimeMs!! - currentTime,
                    interval,
                    accelData
                )
        }

        val accelJson = Gson().toJson(accelData)

        // The row holds the device label, the split time, the span used and the x/y/z arrays as
        // JSON.
        val v = contentValuesRetriever.invoke()
        v.put("mac_address", label)
        v.put("unix_timestamp_ms", currentTime)
        v.put("micro_fractional", currentTimeMs!! - currentTime)
        v.put("interval_value", interval)
        v.put("accel_array_json", accelJson)
        rawDataProcessor.invoke(v)
    }

    /**
     * Ticks between two 32k timestamps, allowing for a 32-bit rollover.
     */
    private fun elapsedTicks(start: Long, end: Long): Long {
        return if (start <= end) {
            end - start // normal case: no rollover
        } else {
            val maxUnsigned32 = 0xFFFF_FFFFL
            // Rollover case: end plus the distance from start to 0xFFFFFFFF, e.g. start 0xFFFFFFF0
            // and end 0x10 give 16 + 15 = 31.
            end + (maxUnsigned32 - start)
        }
    }

    private fun isGapTooLarge(gap: Double): Boolean {
        return gap > GAP_THRESHOLD
    }

    /**
     * Compares the messages' own wall times in milliseconds, not currentTimeMs.
     */
    private fun isWindowExceeded(start: Double, end: Double): Boolean {
        return end - start >= WINDOW_LIMIT
    }

    companion object {
        private val log: Logger = LoggerProvider.getLogger("lk0")
        // ms between two messages after which the buffered samples are flushed
        private const val WINDOW_LIMIT = 131071000.0f
        /**
         * In seconds; compared against deltaSec.
         */
        private const val GAP_THRESHOLD = 1.5
    }
}
