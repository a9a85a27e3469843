package com.garmin.health

import android.app.AlarmManager
import android.content.ContentValues
import android.content.Context
import com.garmin.health.customlog.DataOrdering
import com.garmin.health.customlog.LoggedDataStreams
import com.garmin.health.customlog.LoggingType
import com.garmin.health.database.GHDeviceDatabaseManager
import com.garmin.health.internal.InitArgs
import com.garmin.health.licensing.LicenseProto
import com.google.common.util.concurrent.SettableFuture
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.receivers.BackgroundSyncReceiver
import org.lornevex.tech.sigma_android.views.Screen.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The logged-data jobs as the app reaches them, behind the licence check: the SDK's
 * components as a passed initialization leaves them (ControlCenter.createFromInitArgs, with the
 * features a licence grants), and the app's own sync. The SDK's singletons last as long as the
 * process, so this class runs in a JVM of its own (pom.xml) and creates them once.
 */
@RunWith(RobolectricTestRunner::class)
class LoggedDataJobsTest {

    companion object {
        private var sdk: DeviceManagerImpl? = null
        private const val GARMIN_EPOCH = 631_065_600L
    }

    private val app = RuntimeEnvironment.getApplication()
    private val unitId = 3_400_000_001L
    private val mac = "C4:AA:00:00:00:01"
    /** The watch whose file the sync hands on in the first test (its data stays apart). */
    private val fileMac = "C4:AA:00:00:00:02"
    /** Two hours ago, on a whole minute, in Unix seconds. */
    private val t0 = (Instant.now().epochSecond / 60 - 120) * 60

    private fun core(): DeviceManagerImpl = sdk ?: run {
        val args = InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(app.filesDir.absolutePath)
            .setBase64License(app.getString(R.string.garmin_sdk_key))
            .setFeatureSets(emptyList(), emptyList(),
                LicenseProto.LoggingFeature.values().filter { it.name != "LOGGING_NONE" && it.name != "UNRECOGNIZED" })
            .build()
        ControlCenter.createFromInitArgs(app, { null }, args)
        (DeviceManager.getDeviceManager().deviceDelegate as DeviceManagerImpl).also { sdk = it }
    }

    /** A watch paired earlier, as the SDK's device database keeps it and its start restores it. */
    private fun pairedWatch(core: DeviceManagerImpl): Device {
        val devices = GHDeviceDatabaseManager.getInstance().database.deviceInfoDao
        if (devices.getByUnitId(unitId).get(5, TimeUnit.SECONDS) == null) {
            devices.insert(DeviceInfoDto(unitId, mac, 3_290, "", "test watch", 1_000, null)).get(5, TimeUnit.SECONDS)
            core.restorePairedDevices()
        }
        return DeviceManager.getDeviceManager().getDevice(mac)
    }

    private fun fitFile(vararg messages: Message2): ByteArray {
        val file = File.createTempFile("log", ".fit")
        FitEncoder(file, InvalidValues.ProtocolVersion.V1_0).apply { messages.forEach(::write) }.close()
        return file.readBytes().also { file.delete() }
    }

    private fun mesg(num: Int, unixTime: Long, vararg fields: Pair<Int, List<Any>>) = MessageRegistry.createMessage(num).apply {
        setFieldValue(253, 0, unixTime - GARMIN_EPOCH, FieldDefinition.MAIN_FIELD)
        fields.forEach { (field, values) -> values.forEachIndexed { i, v -> setFieldValue(field, i, v, FieldDefinition.MAIN_FIELD) } }
    }

    private fun time(seconds: Long) = OffsetDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneOffset.UTC)

    private fun streams(types: Set<LoggingType>, ordering: DataOrdering): LoggedDataStreams {
        val streams = SettableFuture.create<LoggedDataStreams>()
        DeviceManager.getDeviceManager().getLoggingDataStreams(fileMac, types, time(t0 - 600), time(t0 + 600), ordering) { streams.set(it) }
        return streams.get(5, TimeUnit.SECONDS)
    }

    private fun count(address: String, type: LoggingType): Int? {
        val count = SettableFuture.create<Int?>()
        DeviceManager.getDeviceManager().getLoggingDataCounts(address, setOf(type), time(0), time(t0 + 600)) { _, n -> count.set(n) }
        return count.get(5, TimeUnit.SECONDS)
    }

    /** Hands [bytes] to the upload destination for [dataType] files, as the transfer hands over a device's file. */
    private fun handOn(core: DeviceManagerImpl, dataType: String, bytes: ByteArray, unit: Long, address: String, fileId: UUID = UUID.randomUUID()): AgentResult {
        val destination = core.syncAgent.uploadDestinations.single { it.storage.dataTypes?.contains(dataType) == true }
        val stream = ByteArrayInputStream(bytes)
        val input = object : ByteStream {
            override fun readBytes(count: Int) = stream.readNBytes(count)
            override fun readByte() = stream.read().toByte()
            override fun seek2(position: Long) = error("not read so")
            override fun isEof() = stream.available() > 0
            override fun getSize() = bytes.size.toLong()
            override fun read2(buffer: ByteArray, position: Int, count: Int) = stream.read(buffer, position, count)
            override fun close() = stream.close()
        }
        val entry = object : SettingsProvider {
            override fun isEnabled() = true
            override fun getSettings() = FileKey(fileId, dataType, TransferDirection2.values()[0], bytes.size.toLong())
        }
        val info = DeviceInfoDto.DeviceInfoDtoAdapter(DeviceInfoDto(unit, address, 3_290, "", "test watch", 1_000, null))
        return runBlocking { destination.requestFilesWithMetadata(info, entry, input) }
    }

    @Test
    fun aLoggedFileTheSyncHandsOnIsStoredStreamedInTheOrderAskedAndDeleted() {
        val core = core()
        // The file's creation time and its last event (on the wrist) bound the data.
        val bytes = fitFile(
            MessageRegistry.createMessage(0).apply { setFieldValue(4, 0, t0 - GARMIN_EPOCH, FieldDefinition.MAIN_FIELD) },
            mesg(StepLogMesg.PROFILE.num, t0, StepLogMesg.INTERVAL to listOf(0xFFF0 - 1), StepLogMesg.STEPS to listOf(100L)),
            mesg(StepLogMesg.PROFILE.num, t0 + 60, StepLogMesg.INTERVAL to listOf(60), StepLogMesg.STEPS to listOf(130L)),
            mesg(StressMesg.PROFILE.num, t0, StressMesg.INTERVAL to listOf(60), StressMesg.STRESS to listOf<Byte>(25, 40)),
            mesg(Spo2Mesg.PROFILE.num, t0, Spo2Mesg.INTERVAL to listOf(60), Spo2Mesg.PULSE_OX to listOf<Short>(97, 95)),
            mesg(315, t0 + 120, 0 to listOf<Short>(22)))

        // The device's file reaches the upload destination for logging files, as the transfer
        // hands it over, and the sync's processing step then reads it.
        assertEquals(AgentResult.success(), handOn(core, "FIT_TYPE_48", bytes, unitId + 1, fileMac))
        runBlocking { LoggingProcessingTask(fileMac, unitId + 1, core.sessionProcessor, 1).execute {} }

        // The file holds no beat-to-beat intervals: that stream is null, the others come.
        val streams = streams(setOf(LoggingType.STRESS, LoggingType.STEPS, LoggingType.SPO2, LoggingType.BBI), DataOrdering.NEWEST_FIRST)
        assertNull(streams.loggedBBIStream)
        val stress = streams.loggedStressStream!!.let { s -> s.createBuffer(4).also { assertEquals(2, s.get(it)) } }
        assertEquals(listOf(40, 25), stress.take(2).map { it.stressScore })
        val spo2 = streams.loggedSpo2Stream!!.let { s -> s.createBuffer(4).also { assertEquals(2, s.get(it)) } }
        assertEquals(listOf(95, 97), spo2.take(2).map { it.spO2Reading })
        val steps = streams.loggedStepStream!!.let { s -> s.createBuffer(4).also { assertEquals(1, s.get(it)) } }
        assertEquals(30, steps[0].stepCount)

        // The app's deleteData clears the device's logged data in the range.
        assertTrue(DeviceManager.getDeviceManager().deleteData(fileMac, time(t0 - 600), time(t0 + 600)))
        waitFor("logged data not deleted") { count(fileMac, LoggingType.STRESS) == 0 && count(fileMac, LoggingType.STEPS) == 0 }
    }

    /** A wellness file the sync hands on (monitoring, FIT_TYPE_32) is kept as the SDK's FIT file of its watch. */
    @Test
    fun aWellnessFileTheSyncHandsOnIsStoredAsAFitFile() {
        val core = core()
        val bytes = fitFile(
            MessageRegistry.createMessage(0).apply { setFieldValue(4, 0, t0 - GARMIN_EPOCH, FieldDefinition.MAIN_FIELD) },
            mesg(55, t0 + 60))

        assertEquals(AgentResult.success(), handOn(core, "FIT_TYPE_32", bytes, unitId + 2, "C4:AA:00:00:00:03"))
        val stored = Executors.newSingleThreadExecutor().submit<ByteArray?> {
            core.wellnessPersister.fileQuery.getFitFileByTime(unitId + 2, t0)?.content
        }
        assertArrayEquals(bytes, stored.get(5, TimeUnit.SECONDS))
    }

    /** A wellness file that cannot be read as FIT is not stored, so its upload is not reported as stored. */
    @Test
    fun aWellnessFileThatCannotBeReadFailsItsUpload() {
        val result = handOn(core(), "FIT_TYPE_32", "not a fit file".toByteArray(), unitId + 3, "C4:AA:00:00:00:04")
        assertEquals(TransferOutcome.NON_BLOCKING_FAILURE, result.resultStatus)
    }

    /** An HSAInfo file the file store cannot write (a folder holds its name) fails its upload instead of being lost. */
    @Test
    fun anHsaInfoFileThatCannotBeWrittenFailsItsUpload() {
        val core = core()
        val fileId = UUID.randomUUID()
        File(core.context.filesDir, "hsa-info/${unitId + 6}/hsa-info-${fileId.mostSignificantBits}.txt").mkdirs()
        val result = handOn(core, "HSAInfo", "hsa info".toByteArray(), unitId + 6, "C4:AA:00:00:00:06", fileId)
        assertEquals(TransferOutcome.NON_BLOCKING_FAILURE, result.resultStatus)
    }

    /** An HSAInfo file whose watch's folder cannot be made (a file holds the store's name) fails its upload instead of being lost. */
    @Test
    fun anHsaInfoFileWhoseFolderCannotBeMadeFailsItsUpload() {
        val core = core()
        val store = File(core.context.filesDir, "hsa-info").apply { deleteRecursively(); writeText("") }
        val result = try {
            handOn(core, "HSAInfo", "hsa info".toByteArray(), unitId + 7, "C4:AA:00:00:00:07")
        } finally {
            store.delete()
        }
        assertEquals(TransferOutcome.NON_BLOCKING_FAILURE, result.resultStatus)
    }

    @Test
    fun theAppsSyncTurnsTheSdksLoggedDataIntoReadingsAndDeletesWhatWasUploaded() {
        val core = core()
        pairedWatch(core)
        fun row(time: Pair<String, Long>, vararg values: Pair<String, Number>) = ContentValues().apply {
            put("mac_address", mac)
            put(time.first, time.second)
            values.forEach { (key, value) -> if (value is Float) put(key, value) else put(key, value.toInt()) }
        }
        // Rows as the log processors write them through the SDK's logging store.
        val store = core.dataMarshal.logWriter()
        val old = t0 - 20 * 86_400
        store.writeRecords(LoggingType.STEPS, listOf(
            row("unix_timestamp" to t0, "step_count" to 30, "total_steps" to 130, "duration_sec" to 60),
            row("unix_timestamp" to old, "step_count" to 5, "total_steps" to 5, "duration_sec" to 60)))
        store.writeRecords(LoggingType.STRESS, listOf(row("unix_timestamp" to t0 + 60, "stress_score" to 35)))
        store.writeRecords(LoggingType.SPO2, listOf(row("unix_timestamp" to t0 + 120, "pulse_ox" to 96)))
        store.writeRecords(LoggingType.RESPIRATION, listOf(row("unix_timestamp" to t0 + 180, "respiration_value" to 14.5f)))
        store.writeRecords(LoggingType.BBI, listOf(row("unix_timestamp_ms" to (t0 + 240) * 1000, "bbi" to 850)))

        // The study with one participant's watch, synced up to a minute before the data, whose
        // readings went up to the server just now.
        val io = Executors.newSingleThreadExecutor()
        val db = AppDatabase.getInstance(app)
        io.submit {
            db.studyDao().insertStudy(Study("4321", "study-9", false, 3L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", "", ""))
            db.sensorDao().insertSensor(Sensor("s-1", "study-9", "P-001", "Garmin", "test watch", null, null, 80, mac, true, (t0 - 60) * 1000, 0, ""))
            db.uploadInfoDao().insertUploadInfo(UploadInfo("P-001", "rtiaws", "s-1", 0, Instant.now().toEpochMilli(), null))
        }.get()

        // What the sync alarm runs once the SDK is up (BackgroundSyncReceiverInitCallback).
        val receiver = BackgroundSyncReceiver()
        receiver.context = app
        io.submit { receiver.syncData() }.get()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        waitFor("the sync did not end with its next alarm") { alarms.nextScheduledAlarm != null }

        val readings = io.submit<List<Pair<String, Long>>> {
            db.readingDao().getReadingsForSensorWithLimitAfterTime("s-1", 100, 0).map { it.type to it.time }
        }.get()
        assertEquals(setOf("step" to (t0 + 60) * 1000, "stress" to (t0 + 60) * 1000, "spo2" to (t0 + 120) * 1000,
            "resp" to (t0 + 180) * 1000, "bbi" to (t0 + 240) * 1000), readings.toSet())
        val sensor = io.submit<Sensor> { db.sensorDao().getSensorsByLastSynced().single() }.get()
        assertEquals((t0 + 240) * 1000, sensor.timeLastSynced)
        assertEquals(1, sensor.syncCount)
        // The clean-up asked the SDK to delete what lies 14 days before the last upload.
        assertEquals(1, count(mac, LoggingType.STEPS))
        io.shutdown()
    }

    /** The data manager's deleteLogsInRange and clearLogs delete what a watch logged and report it done. */
    @Test
    fun theDataManagerDeletesLogs() {
        val watch = "C4:AA:00:00:00:05"
        fun stress(time: Long) = core().dataMarshal.logWriter().writeRecords(LoggingType.STRESS, listOf(ContentValues().apply {
            put("mac_address", watch); put("unix_timestamp", time); put("stress_score", 30)
        }))
        stress(t0)
        val deleted = SettableFuture.create<Boolean>()
        DataManager.getInstance().deleteLogsInRange(watch, t0 - 60, t0 + 60) { deleted.set(it) }
        assertTrue(waitFor { deleted.takeIf { it.isDone }?.get() })
        waitFor("logs not deleted") { count(watch, LoggingType.STRESS) == 0 }

        stress(t0 - 86_400)
        val cleared = SettableFuture.create<Boolean>()
        DataManager.getInstance().clearLogs(watch) { cleared.set(it) }
        assertTrue(waitFor { cleared.takeIf { it.isDone }?.get() })
        waitFor("logs not cleared") { count(watch, LoggingType.STRESS) == 0 }
    }

    @Test
    fun loggingOnOrOffForAWatchThatIsNotConnectedFails() {
        val watch = pairedWatch(core())
        val result = SettableFuture.create<GarminHealthResult<*, *>>()
        watch.setLogging(LoggingType.STEPS, true) { result.set(it) }
        assertTrue(result.get(5, TimeUnit.SECONDS) is Failure<*>)
    }
}
