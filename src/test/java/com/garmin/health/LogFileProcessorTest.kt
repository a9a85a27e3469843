package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggedHeartRateData
import com.garmin.health.customlog.LoggedStepData
import com.garmin.health.customlog.LoggingType
import com.garmin.health.licensing.LicenseProto
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogFileProcessorTest {

    private val base = 1_000_000_000L

    /** Keeps what is saved; the saved objects are pooled and reused after a save, so copies. */
    private class Saved : LoggedDataHandler() {
        val heartRates = mutableListOf<Int?>()
        val steps = mutableListOf<Int>()
        val rows = mutableMapOf<LoggingType, MutableList<ContentValues>>()
        override fun saveHeartRate(heartRate: List<LoggedHeartRateData>): Throwable? =
            null.also { heartRates += heartRate.map { it.beatsPerMinute } }
        override fun saveSteps(steps: List<LoggedStepData>): Throwable? = null.also { this.steps += steps.map { it.stepCount } }
        override fun saveValues(type: LoggingType, values: List<ContentValues>): Throwable? =
            null.also { rows.getOrPut(type) { mutableListOf() } += values.map(::ContentValues) }
    }

    private class Files(vararg contents: ByteArray, val compressed: Boolean = false) : ResultCallback6 {
        val files = contents.mapIndexed { i, bytes ->
            object : FileContent {
                override fun getStartTimestamp() = i.toLong()
                override fun isCompressed() = compressed
                override fun getContent() = bytes
                override fun getKey() = "AA:BB"
                override fun getName() = "log$i.fit"
            }
        }
        private val pending = files.iterator()
        val results = mutableListOf<FileContent>()
        val errors = mutableListOf<FileContent>()
        override fun handleResult(result: FileContent) { results += result }
        override fun handleError(content: FileContent, e: Throwable) { errors += content }
        override fun getAttemptCount() = files.size
        override fun getPendingResult() = if (pending.hasNext()) pending.next() else null
    }

    private fun fitFile(vararg messages: Message2): ByteArray {
        val file = File.createTempFile("log", ".fit")
        FitEncoder(file, InvalidValues.ProtocolVersion.V1_0).apply { messages.forEach(::write) }.close()
        return file.readBytes().also { file.delete() }
    }

    private fun heartRates(vararg bpm: Short) = MessageRegistry.createMessage(HeartRateMesg.PROFILE.num).apply {
        setFieldValue(HeartRateMesg.TIMESTAMP, 0, base, FieldDefinition.MAIN_FIELD)
        setFieldValue(HeartRateMesg.INTERVAL, 0, 1.toShort(), FieldDefinition.MAIN_FIELD)
        setFieldValue(HeartRateMesg.STATUS, 0, 1.toShort(), FieldDefinition.MAIN_FIELD)
        bpm.forEachIndexed { i, value -> setFieldValue(HeartRateMesg.HEART_RATE, i, value, FieldDefinition.MAIN_FIELD) }
    }

    /** A step message at base + seconds: interval 0xFFF0 - 1 flags a start, 0xFFF0 - 2 a single total. */
    private fun steps(seconds: Long, interval: Int, vararg totals: Long) = MessageRegistry.createMessage(StepLogMesg.PROFILE.num).apply {
        setFieldValue(StepLogMesg.TIMESTAMP, 0, base + seconds, FieldDefinition.MAIN_FIELD)
        setFieldValue(StepLogMesg.INTERVAL, 0, interval, FieldDefinition.MAIN_FIELD)
        totals.forEachIndexed { i, total -> setFieldValue(StepLogMesg.STEPS, i, total, FieldDefinition.MAIN_FIELD) }
    }

    @Test
    fun loggedFilesArePersistedForTheLicensedFeaturesOnly() {
        val saved = Saved()
        val licensed = mutableSetOf(LicenseProto.LoggingFeature.LOGGING_HEART_RATE)
        val processor = LogFileProcessor("AA:BB", saved, batchSize = 10) { feature -> feature in licensed }
        val files = Files(fitFile(heartRates(70, 72, 0, 75), steps(0, 0xFFF0 - 1, 100), steps(60, 60, 130)))
        val progress = mutableListOf<Int>()

        processor.createProcessor(files, progress::add)

        // Garmin time 1000000000 s is 1631065600 s after the Unix epoch; a zero heart rate ends
        // the readings. Steps are not licensed, so none are kept.
        val t = 1_631_065_600L
        assertEquals(listOf(70, 72), saved.heartRates)
        assertEquals(listOf(t, t + 1), saved.rows[LoggingType.HEART_RATE]!!.map { it.getAsLong("unix_timestamp") })
        assertTrue(saved.steps.isEmpty())
        assertEquals(null, saved.rows[LoggingType.STEPS])
        assertEquals(files.files, files.results)
        assertTrue(files.errors.isEmpty())
        assertEquals(listOf(50), progress)

        // The next run takes the licence as it stands then.
        licensed += LicenseProto.LoggingFeature.LOGGING_STEPS
        // Single totals and per-minute totals each measure from the one before.
        processor.createProcessor(Files(fitFile(steps(0, 0xFFF0 - 1, 100), steps(20, 0xFFF0 - 2, 125),
            steps(40, 0xFFF0 - 2, 170), steps(60, 60, 200, 260)))) {}
        assertEquals(listOf(25, 45, 30, 60), saved.steps)
        assertEquals(listOf(t, t + 20, t + 40, t + 60), saved.rows[LoggingType.STEPS]!!.map { it.getAsLong("unix_timestamp") })
    }

    @Test
    fun anInvalidValueInsideAnArrayKeepsItsPlace() {
        val saved = Saved()
        val stress = MessageRegistry.createMessage(StressMesg.PROFILE.num).apply {
            setFieldValue(StressMesg.TIMESTAMP, 0, base, FieldDefinition.MAIN_FIELD)
            setFieldValue(StressMesg.INTERVAL, 0, 120, FieldDefinition.MAIN_FIELD)
            listOf(18, 33, 127, 47).forEachIndexed { i, score -> setFieldValue(StressMesg.STRESS, i, score, FieldDefinition.MAIN_FIELD) }
        }
        LogFileProcessor("AA:BB", saved, batchSize = 10) { true }.createProcessor(Files(fitFile(heartRates(72, 255, 80), stress))) {}

        // 255 and 127 are the invalid values of the heart rates' and the stress scores' types
        val t = 1_631_065_600L
        assertEquals(listOf(72, 80), saved.heartRates)
        assertEquals(listOf(t, t + 2), saved.rows[LoggingType.HEART_RATE]!!.map { it.getAsLong("unix_timestamp") })
        assertEquals(listOf(t to 18, t + 120 to 33, t + 360 to 47),
            saved.rows[LoggingType.STRESS]!!.map { it.getAsLong("unix_timestamp") to it.getAsInteger("stress_score") })
    }

    @Test
    fun messagesWithoutATimestampAreSkippedAndTheRestOfTheFileKept() {
        val saved = Saved()
        val heartRate = MessageRegistry.createMessage(HeartRateMesg.PROFILE.num).apply {
            setFieldValue(HeartRateMesg.INTERVAL, 0, 1.toShort(), FieldDefinition.MAIN_FIELD)
            setFieldValue(HeartRateMesg.HEART_RATE, 0, 60.toShort(), FieldDefinition.MAIN_FIELD)
        }
        val stress = MessageRegistry.createMessage(StressMesg.PROFILE.num).apply {
            setFieldValue(StressMesg.INTERVAL, 0, 120, FieldDefinition.MAIN_FIELD)
            setFieldValue(StressMesg.STRESS, 0, 18, FieldDefinition.MAIN_FIELD)
        }
        val files = Files(fitFile(heartRate, stress, heartRates(70, 72)))
        LogFileProcessor("AA:BB", saved, batchSize = 10) { true }.createProcessor(files) {}

        assertTrue(files.errors.isEmpty())
        assertEquals(listOf(70, 72), saved.heartRates)
        assertEquals(null, saved.rows[LoggingType.STRESS])
    }

    @Test
    fun aWatchsHeartRateRecordDecodesAsTheFitProfileNumbersIt() {
        val saved = Saved()
        // hsa_heart_rate_data (308): timestamp, processing_interval 0, status 1, three heart rates 2
        val file = FitDecodeTest.fitFile(0x40, 0, 0, 0x34, 0x01, 4, 253, 4, 0x86, 0, 1, 0x02, 1, 1, 0x02, 2, 3, 0x02,
            0x00, 0x00, 0xCA, 0x9A, 0x3B, 1, 1, 70, 71, 72)
        LogFileProcessor("AA:BB", saved, batchSize = 10) { true }.createProcessor(Files(file)) {}

        assertEquals(listOf(70, 71, 72), saved.heartRates)
    }

    @Test
    fun aFileThatIsNoFitFileIsFlaggedAndStillFinished() {
        val saved = Saved()
        val files = Files(byteArrayOf(1, 2, 3), fitFile(heartRates(64)))
        LogFileProcessor("AA:BB", saved, batchSize = 10) { true }.createProcessor(files) {}

        assertEquals(listOf(files.files[0]), files.errors)
        assertEquals(files.files, files.results)
        assertEquals(listOf(64), saved.heartRates)
    }

    @Test
    fun aCompressedFileIsInflatedBeforeItsMessagesReachTheListeners() {
        val saved = Saved()
        val files = Files(FitDecodeTest.compressed(fitFile(heartRates(66, 68))), compressed = true)
        LogFileProcessor("AA:BB", saved, batchSize = 10) { true }.createProcessor(files) {}

        assertTrue(files.errors.isEmpty())
        assertEquals(listOf(66, 68), saved.heartRates)
    }

    @Test
    fun aCompressedFileWithABadSizeInItsHeaderIsReadOnTheRetry() {
        val saved = Saved()
        // hsa_heart_rate_data as above, in a file whose header gives a data size of 0
        val file = FitDecodeTest.fitFile(0, intArrayOf(0x40, 0, 0, 0x34, 0x01, 4, 253, 4, 0x86, 0, 1, 0x02, 1, 1, 0x02, 2, 3, 0x02,
            0x00, 0x00, 0xCA, 0x9A, 0x3B, 1, 1, 70, 71, 72))
        val files = Files(FitDecodeTest.compressed(file), compressed = true)
        LogFileProcessor("AA:BB", saved, batchSize = 10) { true }.createProcessor(files) {}

        assertTrue(files.errors.isEmpty())
        assertEquals(listOf(70, 71, 72), saved.heartRates)
    }
}
