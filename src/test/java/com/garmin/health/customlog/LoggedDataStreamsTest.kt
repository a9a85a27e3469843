/*
 * Builds LoggedDataStreams from hand-made cursors for two logging types and reads each type back
 * through its typed stream. A type with no cursor in the map gets no stream at all. Each stream
 * fills a buffer from its cursor in cursor order and reports how many items it wrote, or -1 once
 * the cursor is used up.
 */
package com.garmin.health.customlog

import android.database.MatrixCursor
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggedDataStreamsTest {

    @Test
    fun rowsOfEachTypeComeOutAsItsLoggedDataInCursorOrder() {
        // The column names are the ones the stream reads, the same as the logging tables' columns.
        val steps = MatrixCursor(arrayOf("mac_address", "unix_timestamp", "step_count", "total_steps", "duration_sec"))
        // This row is later than the next one but comes first, because the stream keeps cursor
        // order and does not sort.
        steps.addRow(arrayOf<Any>("AA:BB", 1_700_000_060L, 12L, 1012L, 60))
        steps.addRow(arrayOf<Any>("AA:BB", 1_700_000_000L, 30L, 1000L, 60))
        val stress = MatrixCursor(arrayOf("mac_address", "unix_timestamp", "stress_score"))
        stress.addRow(arrayOf<Any>("AA:BB", 1_700_000_000L, 42))
        stress.addRow(arrayOf<Any>("AA:BB", 1_700_000_180L, -4))

        // SPO2 has no cursor in the map, so its stream is null.
        val streams = LoggedDataStreams(mapOf(LoggingType.STEPS to steps, LoggingType.STRESS to stress))
        assertNull(streams.loggedSpo2Stream)

        val stepStream = streams.loggedStepStream!!
        // The buffer is larger than the cursor, so a single get takes every row and returns the
        // number written, 2.
        val stepBuffer = stepStream.createBuffer(4)
        assertEquals(2, stepStream.get(stepBuffer))
        assertEquals(12, stepBuffer[0].stepCount)
        // Start is the row's unix_timestamp 1_700_000_060 read as UTC, and end is 60 s later
        // because duration_sec is 60; the result is 22:14:20 and 22:15:20.
        assertEquals(LocalDateTime.of(2023, 11, 14, 22, 14, 20), stepBuffer[0].startTimestamp)
        assertEquals(LocalDateTime.of(2023, 11, 14, 22, 15, 20), stepBuffer[0].endTimestamp)
        assertEquals(30, stepBuffer[1].stepCount)
        // The cursor is used up, so the stream closed itself.
        assertEquals(-1, stepStream.get(stepBuffer))

        val stressStream = streams.loggedStressStream!!
        val stressBuffer = stressStream.createBuffer(2)
        // Both stress rows fit exactly into a buffer of 2.
        assertEquals(2, stressStream.get(stressBuffer))
        assertEquals(42, stressBuffer[0].stressScore)
        // A negative score is a status, not a score.
        assertNull(stressBuffer[1].stressScore)
        assertEquals(LoggedStressData.StressStatus.RECOVERING_FROM_EXERCISE, stressBuffer[1].stressStatus)
    }
}
