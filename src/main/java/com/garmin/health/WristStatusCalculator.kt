/*
 * Converts (label, epoch second, event) triples into wrist status records, reading each second as
 * UTC.
 */
package com.garmin.health

import com.garmin.health.customlog.LoggedWristStatusData
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Turns a device's wrist events into wrist status records, the same ones its raw rows give back.
 */
internal object WristStatusCalculator {

    /**
     * One record per event (label, epoch seconds, event number), in arrival order; the last status
     * also stands at [lastTimestamp], where the raw rows repeat it.
     */
    fun buildWristStatusList(events: List<Triple<String, Long, Int>>, lastTimestamp: Long): List<LoggedWristStatusData> {
        val records = events.map { (label, timestamp, event) ->
            LoggedWristStatusData(label, LocalDateTime.ofEpochSecond(timestamp, 0, ZoneOffset.UTC), event)
        }.toMutableList()
        val last = events.lastOrNull()
        // An empty list adds nothing, and a last event already at lastTimestamp gets no copy:
        // events at 10 and 20 give two records with lastTimestamp 20 and three with 30.
        if (last != null && last.second != lastTimestamp) {
            records += LoggedWristStatusData(last.first, LocalDateTime.ofEpochSecond(lastTimestamp, 0, ZoneOffset.UTC), last.third)
        }
        return records
    }
}
