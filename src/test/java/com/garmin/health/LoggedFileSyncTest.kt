package com.garmin.health

import com.garmin.health.database.GHLoggingDatabaseManager
import com.garmin.health.internal.InitArgs
import com.garmin.health.licensing.LicenseProto
import java.io.File
import java.util.UUID
import java.util.zip.Deflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoggedFileSyncTest {

    private val base = 1_000_000_000L

    /** A logging file as the device sends it: file_id, heart rates, then a wrist event; compressed. */
    private fun loggingFile(): ByteArray {
        val file = File.createTempFile("log", ".fit")
        FitEncoder(file, InvalidValues.ProtocolVersion.V1_0).apply {
            write(MessageRegistry.createMessage(0).apply {
                setFieldValue(4, 0, base, FieldDefinition.MAIN_FIELD)
            })
            write(MessageRegistry.createMessage(HeartRateMesg.PROFILE.num).apply {
                setFieldValue(HeartRateMesg.TIMESTAMP, 0, base, FieldDefinition.MAIN_FIELD)
                setFieldValue(HeartRateMesg.INTERVAL, 0, 1.toShort(), FieldDefinition.MAIN_FIELD)
                setFieldValue(HeartRateMesg.STATUS, 0, 1.toShort(), FieldDefinition.MAIN_FIELD)
                setFieldValue(HeartRateMesg.HEART_RATE, 0, 61.toShort(), FieldDefinition.MAIN_FIELD)
                setFieldValue(HeartRateMesg.HEART_RATE, 1, 63.toShort(), FieldDefinition.MAIN_FIELD)
            })
            write(HsaEvent().apply {
                setTimestamp(GarminTime2(base + 60))
                setEventId(22.toShort())
            })
        }.close()
        val plain = file.readBytes().also { file.delete() }
        // Sent compressed: the FIT header, the marker, then the rest deflated.
        val deflater = Deflater().apply { setInput(plain.copyOfRange(14, plain.size)); finish() }
        val body = ByteArray(plain.size + 64).let { it.copyOf(deflater.deflate(it)) }
        return plain.copyOfRange(0, 14) + HEADER_MAGIC + body
    }

    /** The wearable's description, as the sync hands it over. */
    private val device = object : DeviceInfo {
        override fun getModel() = "FENIX_7"
        override fun isValid() = true
        override fun getName() = "AA:BB:CC:00:11:22"
        override fun getProductNumber() = 0
        override fun getUnitId() = 4242L
        override fun getSerialNumber() = "4242"
        override fun getSoftwareVersion2() = 0
        override fun getSupportedProfiles() = emptySet<Int>()
        override fun getType2() = 0
        override fun getPartNumber() = ""
    }

    @Test
    fun aLoggingFileFromTheSyncReachesTheLoggingListenersAndItsDatabase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // What a passed initialization hands on: the licence's logging features.
        val initArgs = InitArgs.builder().setFilesDirPath(app.filesDir.absolutePath)
            .setFeatureSets(null, null, listOf(LicenseProto.LoggingFeature.LOGGING_HEART_RATE)).build()
        val service = HealthDataServiceImpl(app, initArgs, HealthDataServiceImpl.createDatabases(app, initArgs))
        // As DeviceManagerImpl and BaseDeviceManager build them.
        val persister = WellnessDataPersister(object : DeviceRegistry3 {
            override fun getDeviceByName(deviceName: String?) = null
            override fun getDevices() = emptySet<Device>()
            override fun hasDeviceId(deviceId: Long) = false
            override fun getCoreDeviceByName(deviceName: String?) = null
            override fun getDeviceById(deviceId: Long) = null
            override fun getCoreDeviceById(deviceId: Long) = null
            override fun hasDeviceName(deviceName: String?) = false
        }, service.fitFileApi, service.fileApi, service.logWriter(), service.fitFileQueries(), LocationFileStore(app))
        val processing = SyncRequestFactory(persister, initArgs).createLicenseHandler()
        val bytes = loggingFile()
        val entry = object : SettingsProvider {
            override fun isEnabled() = true
            override fun getSettings() = FileKey(UUID.randomUUID(), "HSACustomLog", TransferDirection2.DEVICE_TO_PHONE, bytes.size.toLong())
        }

        val received = HsaCustomLogProcessor(persister, processing).requestFilesWithMetadata(device, entry, ByteArraySource(bytes))
        assertEquals(TransferOutcome.SUCCESS, received.resultStatus)
        LoggingProcessingTask(device.name, device.unitId, processing, 1).execute {}

        // Garmin time 1000000000 s is 1631065600 s after the Unix epoch; one reading a second.
        // Room reads off the main thread.
        val t = 1_631_065_600L
        withContext(Dispatchers.IO) {
            val stored = GHLoggingDatabaseManager.instance.loggingDatabase.heartRateDao.getInRange(device.name, t, t + 60)
            assertEquals(listOf(t to 61, t + 1 to 63), stored.map { it.timestamp to it.heartRate })
            // The processed file is not handed to the listeners again.
            assertEquals(0, service.fitFileQueries().countFitFiles(device.unitId))
        }
    }
}
