/*
 * Feeds FIT records through a FitDispatcher into a WristStatusRecorder and checks both outputs of
 * its callback: database rows and wrist statuses. startProcessing must attach the recorder to the
 * dispatcher before read, and finish runs only after the whole stream is read. The callback
 * collects every batch, so the asserts see everything the recorder produced.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedWristStatusData
import com.garmin.health.customlog.WristStatus
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WristStatusRecorderTest {

    /** hsa_event (315) messages: on wrist (22), an event that is no wrist status (5), off wrist (23). */
    private val records = intArrayOf(
        0x40, 0, 0, 0x3B, 0x01, 2, 253, 4, 0x86, 0, 1, 0x02,
        0x00, 0x00, 0xCA, 0x9A, 0x3B, 22,
        0x00, 0x0A, 0xCA, 0x9A, 0x3B, 5,
        0x00, 0x3C, 0xCA, 0x9A, 0x3B, 23)

    @Test
    fun wristEventsFromTheDeviceBecomeRowsAndStatuses() {
        val statuses = mutableListOf<Pair<Long, WristStatus>>()
        val rows = mutableListOf<Pair<Long, Int>>()
        // The callback may get null for either list, so each is handled on its own; the rows keep
        // unix_timestamp and the raw event number, and the statuses keep epoch seconds and the
        // WristStatus value.
        val recorder = WristStatusRecorder("AA:BB", false, 100) { items: List<LoggedWristStatusData>?, values: List<ContentValues>? ->
            items?.forEach { statuses += it.timestamp.toEpochSecond(java.time.ZoneOffset.UTC) to it.status }
            values?.forEach { rows += it.getAsLong("unix_timestamp") to it.getAsInteger("event") }
            null
        }
        val dispatcher = FitDispatcher(Decoder())
        recorder.startProcessing(dispatcher)
        // FitDecodeTest.fitFile wraps the record bytes into a complete FIT stream for the
        // dispatcher to read.
        dispatcher.read(ByteArrayInputStream(FitDecodeTest.fitFile(*records)))
        recorder.finish()

        // Garmin time 1000000000 s is 1631065600 s after the Unix epoch.
        val t = 1_631_065_600L
        // Event 5 produces neither a row nor a status; the off-wrist row at t + 60 appears twice,
        // and the statuses list holds it only once.
        assertEquals(listOf(t to 22, t + 60 to 23, t + 60 to 23), rows)
        assertEquals(listOf(t to WristStatus.ON_WRIST, t + 60 to WristStatus.OFF_WRIST), statuses)
    }
}
