package com.garmin.health

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong

internal class TimeSeriesResampler {

    companion object {
        private const val SECONDS_TO_MICROSECONDS = 1_000_000.0
    }

    /**
     * resample data from one to another sampling rate
     * @param points: data (timestamps, values) which we are resampling
     * @param samplingRateHz: target frequency
     * @param continuityThresholdSecProvider: if there is more than continuityThreshold in timestamps between point, we will not resample between them
     */
    fun resample(
        points: List<Pair<LocalDateTime, Double>>?,
        samplingRateHz: Int,
        continuityThresholdSecProvider: Double //time in seconds
    ): List<Pair<LocalDateTime, Double>>? {

        // For example, 4 Hz gives a step of 250000 µs.
        val psTargetStepInMicroseconds = (1.0 / samplingRateHz * SECONDS_TO_MICROSECONDS)

        if (points == null) {
            return null
        } else if (points.isEmpty() || points.size == 1) {
            return points
        }

        // The output grid starts at the first whole second at or after the first point. For
        // example, 10.3 s becomes 11 s.
        var nextNewTimestampSeconds = kotlin.math.ceil(points[0].first.epochMicros / SECONDS_TO_MICROSECONDS) * SECONDS_TO_MICROSECONDS //round up to seconds

        val globalStopTimestamp = points[points.size - 1].first.epochMicros

        var thisSampleIndex = 0
        val retVal = mutableListOf<Pair<LocalDateTime, Double>>()

        // Points must be in ascending time order. Grid times at or beyond the last point are never
        // emitted.
        while (thisSampleIndex < points.size - 1 && nextNewTimestampSeconds < globalStopTimestamp) {
            // The grid time has passed the next point, so advance to the segment that contains it.
            if (nextNewTimestampSeconds > points[thisSampleIndex + 1].first.epochMicros) {
                thisSampleIndex++
            } else if (thisSampleIndex + 1 < points.size) {
                val nextTimestamp = points[thisSampleIndex + 1].first.epochMicros

                val thisTimestamp = points[thisSampleIndex].first.epochMicros

                val timeDiff = nextTimestamp - thisTimestamp

                //continuity threshold is a limit on how much time should be between two points in order they can be interpolated
                if (timeDiff > continuityThresholdSecProvider * SECONDS_TO_MICROSECONDS) {
                    // Across a gap wider than the threshold, grid points are skipped rather than
                    // interpolated. The grid keeps its phase instead of restarting at the next
                    // point.
                    while (nextNewTimestampSeconds < nextTimestamp) {
                        nextNewTimestampSeconds += psTargetStepInMicroseconds
                    }
                } else {
                    retVal.add(
                        Pair(
                            nextNewTimestampSeconds.roundToLong().fromEpochMicros(),
                            interpolate(
                                points[thisSampleIndex].second,
                                points[thisSampleIndex + 1].second,
                                thisTimestamp,
                                nextTimestamp,
                                nextNewTimestampSeconds.roundToLong()
                            )
                        )
                    )

                    nextNewTimestampSeconds += psTargetStepInMicroseconds
                }
            }

            // Advances the index so the current segment always starts at or before the next grid
            // time.
            while (true) {
                if (thisSampleIndex + 1 <= points.size - 1 && nextNewTimestampSeconds >= points[thisSampleIndex + 1].first.epochMicros) {
                    thisSampleIndex++
                } else {
                    break
                }
            }
        }

        return retVal
    }

    /**
     * Linear interpolation of the value at [time] between the samples at [startTime] and [endTime]
     */
    private fun interpolate(startValue: Double, endValue: Double, startTime: Long, endTime: Long, time: Long): Double {
        // Callers must pass a time inside [startTime, endTime]; otherwise this throws.
        if (time > endTime || time < startTime) {
            throw IllegalArgumentException()
        }
        if (time == startTime) {
            return startValue
        }
        if (time == endTime) {
            return endValue
        }
        // Equal timestamps would divide by zero, so the two values are averaged instead.
        if (endTime == startTime) {
            return (startValue + endValue) / 2
        }
        // For example, values 10 to 20 over times 0 to 4, at time 1, give 12.5.
        return startValue + (endValue - startValue) * (time - startTime) / (endTime - startTime)
    }

    /**
     * Treats the LocalDateTime as UTC and rounds nanoseconds to the nearest microsecond.
     */
    private val LocalDateTime.epochMicros: Long
        get() = (nano / 1000.0).roundToLong() + toEpochSecond(ZoneOffset.UTC) * SECONDS_TO_MICROSECONDS.toLong()

    /**
     * Splits the value into whole seconds plus the remaining microseconds converted to
     * nanoseconds.
     */
    private fun Long.fromEpochMicros(): LocalDateTime = LocalDateTime.ofEpochSecond(
        TimeUnit.MICROSECONDS.toSeconds(this),
        TimeUnit.MICROSECONDS.toNanos(this % SECONDS_TO_MICROSECONDS.toLong()).toInt(),
        ZoneOffset.UTC
    )
}
