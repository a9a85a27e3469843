package org.lornevex.tech.sigma_android.receivers

import com.garmin.health.Device
import com.garmin.health.DeviceManager
import com.garmin.health.customlog.LoggingType
import com.garmin.proto.generated.GDIHSAData.HSAFitLogConfig.SourceType
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.RtiAwsServer

/**
 * The sync of the stand-in watch's logged data from the app's sync alarm to the Readings, and
 * their upload from the upload alarm (WatchSync starts the app and pairs the watch).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class WatchSyncTest {
    @get:Rule
    val db = AppDatabaseRule()
    private val server = RtiAwsServer(0, "rti-key", "/upload")

    @After
    fun stopServer() = server.close()

    /** The watch's readings after the reading id. */
    private fun stored(afterId: Long = 0) =
        db.onIo { readingDao().getReadingsForSensorWithLimitAfterId(Start.watch!!.unitId.toString(), 10_000, afterId) }

    /** The same, as type to the times (in seconds) of its readings. */
    private fun readings(afterId: Long = 0) = stored(afterId).groupBy({ it.type }, { it.time / 1000 })

    /**
     * The watch's logged minutes reach the Readings of the participant's sensor at the sync alarm:
     * the SDK downloads the watch's logging file and processes it, the app reads the streams, and
     * the next alarm is set. The next sync brings only what the watch logged since, without the
     * type whose logging the app turned off; the upload alarm sends the readings to the server.
     */
    @Test
    fun theSyncAlarmBringsTheWatchsLoggedDataToReadingsAndTheUploadSendsThem() {
        val log = WatchSync.start(db, server.baseUrl())
        val t0 = Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MINUTES)
        log.log(t0, 2, steps = 30, stress = 25, spo2 = 97, respiration = 14.5f, beatMs = 1000)

        WatchSync.runAlarm(BackgroundSyncReceiver())

        val s = t0.epochSecond
        val first = readings()
        // each minute's steps end with the minute; a beat every second
        assertEquals(listOf(s + 60, s + 120), first["step"])
        for (type in listOf("stress", "spo2", "resp")) assertEquals(listOf(s, s + 60), first[type])
        assertEquals((1..120L).map { s + it }, first["bbi"])
        assertEquals(1, first["battery"]?.size)
        assertEquals(setOf("""{"count":30,"total":30}""", """{"score":25,"status":"VALID"}""", """{"reading":97}""",
            """{"bpm":14.5,"status":"VALID"}""", """{"bbi":1000}"""),
            stored().filter { it.time / 1000 == s + 60 }.map { it.value }.toSet())
        assertTrue(log.files.single().synced)

        // The app turns the watch's stress logging off; the watch logs a minute more.
        DeviceManager.getDeviceManager().getDevice(Start.watch!!.address).setLogging(LoggingType.STRESS, false) {}
        Screen.waitFor("stress logging is still on") { SourceType.STRESS !in log.logging }
        val t1 = t0.plus(10, ChronoUnit.MINUTES)
        log.log(t1, 1, steps = 40, stress = 30, spo2 = 96, respiration = 15f, beatMs = 1000)
        val lastId = stored().maxOf { it.readingId }

        WatchSync.runAlarm(BackgroundSyncReceiver())

        val next = readings(lastId)
        val s1 = t1.epochSecond
        assertEquals(listOf(s1 + 60), next["step"])
        for (type in listOf("spo2", "resp")) assertEquals(listOf(s1), next[type])
        assertEquals(null, next["stress"])
        assertEquals((1..60L).map { s1 + it }, next["bbi"])

        WatchSync.runAlarm(BackgroundUploadReceiver())

        assertEquals(stored().size, server.uploads().sumOf { upload -> upload.entrySet().filter { it.key != "metadata" }.sumOf { it.value.asJsonArray.size() } })
    }

    /**
     * A window of which the watch has no logged data gives a null result: the download goes on
     * past it, so a null last window ends the sensor's download and counts its sync.
     */
    @Test
    fun aNullLoggingResultForTheLastWindowEndsTheSensorsDownload() {
        val sensor = Sensor("s-1", "study-1", "p-1", "Garmin", "m", "u", "1", 0, "AA:BB", true, null, 0, "Paired")
        db.onIo { sensorDao().insertSensor(sensor) }
        val receiver = BackgroundSyncReceiver().apply { context = RuntimeEnvironment.getApplication(); this.sensor = sensor }
        // the sensors still to download, none after this one
        BackgroundSyncReceiver::class.java.getDeclaredField("sensors").apply { isAccessible = true }.set(receiver, mutableListOf<Sensor>())
        val device = Proxy.newProxyInstance(Device::class.java.classLoader, arrayOf(Device::class.java)) { _, _, _ -> null } as Device

        db.onIo { DownloadLoggedDataForSensorAction(null, receiver.now - 3_600_000, receiver, 0L, device, 0, 0, receiver.now).run() }

        assertEquals(1, db.onIo { sensorDao().getSensorForSensor("s-1")!!.syncCount })
    }
}
