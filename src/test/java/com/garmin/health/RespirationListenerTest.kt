/*
 * Feeds three respiration_rate records, wrapped into a complete FIT file by FitDecodeTest.fitFile,
 * through a FitDispatcher to a RespirationListener, and checks both things its callback receives:
 * parsed readings and ContentValues rows. The listener is attached with startProcessing before the
 * read, and finish comes after it, so the assertions run only once the listener has been told the
 * input is over.
 */
package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedRespirationData
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RespirationListenerTest {

    /** respiration_rate (297) messages: 15.5 breaths/min, large motion (254), no rate (invalid sint16). */
    private val records = intArrayOf(
        0x40, 0, 0, 0x29, 0x01, 2, 253, 4, 0x86, 0, 2, 0x83,
        0x00, 0x00, 0xCA, 0x9A, 0x3B, 0x0E, 0x06,
        0x00, 0x3C, 0xCA, 0x9A, 0x3B, 0x38, 0x63,
        0x00, 0x78, 0xCA, 0x9A, 0x3B, 0xFF, 0x7F)

    @Test
    fun respirationMessagesFromTheDeviceBecomeRowsAndReadings() {
        val readings = mutableListOf<Pair<Float?, LoggedRespirationData.RespirationStatus>>()
        val rows = mutableListOf<Pair<Long, Float>>()
        // The callback may be called more than once, so both lists append on each call instead of
        // keeping only the last batch.
        val listener = RespirationListener("AA:BB", batchSize = 100) { resp: List<LoggedRespirationData>?, values: List<ContentValues>? ->
            resp?.forEach { readings += it.breathsPerMinute to it.respirationStatus }
            values?.forEach { rows += it.getAsLong("unix_timestamp") to it.getAsFloat("respiration_value") }
            null
        }
        val dispatcher = FitDispatcher(Decoder())
        listener.startProcessing(dispatcher)
        dispatcher.read(ByteArrayInputStream(FitDecodeTest.fitFile(*records)))
        listener.finish()

        // Garmin time 1000000000 s is 1631065600 s after the Unix epoch; the status code is kept raw.
        val t = 1_631_065_600L
        // Three records give two rows and two readings: the third record yields neither. The
        // second record's row holds 254 as its value while its reading has a null rate, and
        // consecutive records are 60 s apart.
        assertEquals(listOf(t to 15.5f, t + 60 to 254f), rows)
        assertEquals(listOf(15.5f to LoggedRespirationData.RespirationStatus.VALID,
            null to LoggedRespirationData.RespirationStatus.LARGE_MOTION), readings)
    }
}
