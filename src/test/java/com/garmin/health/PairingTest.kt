package com.garmin.health

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pairing the stand-in watch (stubs/watch) from the app's pair screen, behind the licence check
 * (src/test's Start). Its own JVM (pom.xml): the SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /** Waits as the phone does: its clock runs on (the SDK's reconnects and timeouts are delayed messages). */
    private fun waitFor(what: String, done: () -> Boolean) =
        Screen.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** The app started behind the check with a study, an uploader and a participant without a watch; the pair screen scanning. */
    private fun scanOnThePairScreen(): Activity {
        db.onIo {
            studyDao().insertStudy(Study("4321", "study-9", true, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
            uploaderDao().insertUploader(Uploader("rtiaws", "http://127.0.0.1:1/", "upload", null, "rti-key", 2, false, null, "id"))
            participantDao().insertParticipant(Participant("P-001", "study-9", ""))
        }
        // The user granted the Bluetooth permissions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Start.launch(behindCheck = true)
        Screen.waitFor("users not shown") { "Pair MicroMoment Sensor" in Screen.texts(activity) }
        Screen.click(activity, "Pair MicroMoment Sensor")
        Screen.click(activity, "Begin Scanning")
        Screen.waitFor("the watch is not listed") { "Model: fenix 7" in Screen.texts(activity) }
        return activity
    }

    /**
     * The scan lists the watch; choosing it pairs and connects it through the SDK (scan, GATT,
     * GFDI handshake, setup), the Sensor and its UploadInfo rows are stored, the sync and upload
     * alarms are set, and the users screen shows the participant's watch.
     */
    @Test
    fun theWatchPairsFromThePairScreen() {
        val activity = scanOnThePairScreen()
        val watch = Start.watch!!
        Screen.click(activity, "Pair Sensor")
        waitFor("the users screen does not show the watch") { "Status: Connected" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).containsAll(listOf("P-001", "fenix 7")))

        val device = DeviceManager.getDeviceManager().getDevice(watch.address)
        assertEquals(ConnectionState.CONNECTED, device.connectionState())
        val sensor = db.onIo { sensorDao().getAllSensors() }.single()
        assertEquals(watch.unitId.toString(), sensor.sensorId)
        assertEquals(watch.address, sensor.deviceId)
        assertEquals("rtiaws", db.onIo { uploadInfoDao().getUploadInfoBySensor(sensor.sensorId) }.single().uploaderName)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
    }
}
