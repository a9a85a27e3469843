package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedBBIData
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BbiDataProcessorTest {

    @Test
    fun bbiMessagesBecomeOneRowPerBeatAndARepeatedMessageNone() {
        val rows = mutableListOf<Pair<Long, Int>>()
        val processor = BbiDataProcessor("AA:BB", batchSize = 100) { _: List<LoggedBBIData>?, values: List<ContentValues>? ->
            values?.forEach { rows += it.getAsLong("unix_timestamp_ms") to it.getAsInteger("bbi") }
            null
        }
        // Garmin time 1000000000 s, 250 ms to the first beat; the zero interval is no beat but
        // its time delta still passes.
        val mesg = MessageRegistry.createMessage(BbiMessage.PROFILE.num).apply {
            setFieldValue(BbiMessage.TIMESTAMP, 0, 1_000_000_000L, FieldDefinition.MAIN_FIELD)
            setFieldValue(BbiMessage.TIME_OFFSET, 0, 250, FieldDefinition.MAIN_FIELD)
            listOf(800, 0, 820).forEachIndexed { i, v -> setFieldValue(BbiMessage.BBI, i, v, FieldDefinition.MAIN_FIELD) }
            listOf(0, 790, 810).forEachIndexed { i, v -> setFieldValue(BbiMessage.TIME_DELTA, i, v, FieldDefinition.MAIN_FIELD) }
        }
        val file = File.createTempFile("bbi", ".fit")
        FitEncoder(file, InvalidValues.ProtocolVersion.V1_0).apply { write(mesg); write(mesg) }.close()

        val dispatcher = FitDispatcher(Decoder())
        processor.startProcessing(dispatcher)
        file.inputStream().use(dispatcher::read)
        processor.finish()
        file.delete()

        val t = 1_631_065_600_000L + 250
        assertEquals(listOf(t to 800, t + 790 + 810 to 820), rows)
    }
}
