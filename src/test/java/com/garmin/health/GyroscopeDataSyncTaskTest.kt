/*
 * Reads a hand-built FIT file with one gyroscope message through FitDispatcher into
 * GyroscopeDataSyncTask. It then checks both lists the task's callback receives: ContentValues
 * rows and per-sample objects. startProcessing registers the task with the dispatcher before read,
 * so the task sees the message. finish is called after the read and before any result is checked.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedGyroscopeData
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GyroscopeDataSyncTaskTest {

    /** One hsa_gyroscope_data message (376): timestamp, interval, two samples per axis, 32 kHz ticks. */
    private val records = intArrayOf(
        0x40, 0, 0, 0x78, 0x01, 6, 253, 4, 0x86, 1, 2, 0x84, 2, 4, 0x83, 3, 4, 0x83, 4, 4, 0x83, 5, 4, 0x86,
        0x00, 0x00, 0xCA, 0x9A, 0x3B, 0x00, 0x04,
        0x9B, 0x6F, 0x00, 0x00, // x: 28571 (999.98 deg/s), 0
        0x00, 0x00, 0x65, 0x90, // y: 0, -28571
        0x1D, 0x00, 0x1C, 0x00, // z: 29, 28
        0x10, 0x00, 0x00, 0x00)

    @Test
    fun gyroscopeMessagesFromTheDeviceBecomeRowsAndSamples() {
        val samples = mutableListOf<Float>()
        val rows = mutableListOf<ContentValues>()
        // Rows are copied with ContentValues(it), so a later change made by the task to its own
        // objects does not alter what is asserted.
        val task = GyroscopeDataSyncTask(deviceIdentifier = "AA:BB", batchSize = 10) { gyr: List<LoggedGyroscopeData>?, gyrValues: List<ContentValues>? ->
            gyr?.forEach { samples.add(it.xValue) }
            gyrValues?.forEach { rows.add(ContentValues(it)) }
            null
        }
        val dispatcher = FitDispatcher(Decoder())
        task.startProcessing(dispatcher)
        dispatcher.read(ByteArrayInputStream(FitDecodeTest.fitFile(*records)))
        task.finish()

        // Garmin time 1000000000 s is 1631065600 s after the Unix epoch.
        assertEquals(1, rows.size)
        assertEquals("AA:BB", rows[0].getAsString("mac_address"))
        // This row's time is in milliseconds, under unix_timestamp_ms, unlike the seconds-based
        // unix_timestamp of the rows in LogFileProcessorTest.
        assertEquals(1_631_065_600_000L, rows[0].getAsLong("unix_timestamp_ms"))
        assertEquals(1024, rows[0].getAsInteger("interval_value"))
        // The JSON holds one pair per axis, in x, y, z order, with values shown to two decimals.
        // The raw 28571 becomes 999.98 on the same scale that turns 29 into 1.02 and 28 into 0.98.
        assertEquals("[[999.98,0.0],[0.0,-999.98],[1.02,0.98]]", rows[0].getAsString("gyro_array_json"))
        // Only xValue is collected, so the list holds the x pair.
        assertEquals(listOf(999.98f, 0.0f), samples)
    }
}
