package com.garmin.health

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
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
import stubs.watch.StandInWatch

/**
 * The app started behind the licence check (src/test's Start, with the stand-in watch nearby), a
 * study with an uploader and a participant without a watch; the user opens the pair screen and
 * scans, and the scan lists the watch.
 */
private fun scanOnThePairScreen(db: AppDatabaseRule): Activity {
    db.onIo {
        studyDao().insertStudy(Study("4321", "study-9", true, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
        uploaderDao().insertUploader(Uploader("rtiaws", "http://127.0.0.1:1/", "upload", null, "rti-key", 2, false, null, "id"))
        participantDao().insertParticipant(Participant("P-001", "study-9", ""))
    }
    // The user granted the Bluetooth permissions.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    val activity = Start.launch(behindCheck = true)
    Screen.waitFor("users not shown") { "Pair MicroMoment Sensor" in Screen.texts(activity) }
    Screen.click(activity, "Pair MicroMoment Sensor")
    Screen.click(activity, "Begin Scanning")
    Screen.waitFor("the watch is not listed") { "Model: fenix 7" in Screen.texts(activity) }
    return activity
}

/**
 * Pairing the stand-in watch (stubs/watch) from the app's pair screen. Its own JVM (pom.xml): the
 * SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * Choosing the watch pairs it through the SDK (scan, GATT, GFDI handshake, setup) and the SDK
     * reconnects it; the Sensor row holds what the handshake gave (unit id, name, firmware), its
     * UploadInfo row and the sync and upload alarms are set, and the users screen shows the
     * participant's watch connected; after the app is started again the SDK reconnects to it.
     */
    @Test
    fun theWatchPairsFromThePairScreen() {
        val activity = scanOnThePairScreen(db)
        val watch = Start.watch!!
        Screen.click(activity, "Pair Sensor")
        Screen.waitFor("the users screen does not show the watch", Duration.ofMillis(100)) { "Status: Connected" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).containsAll(listOf("P-001", "fenix 7")))

        assertEquals(ConnectionState.CONNECTED, DeviceManager.getDeviceManager().getDevice(watch.address).connectionState())
        val sensor = db.onIo { sensorDao().getAllSensors() }.single()
        assertEquals(listOf(watch.unitId.toString(), "fenix 7", "1910", watch.address),
            listOf(sensor.sensorId, sensor.model, sensor.firmwareVersion, sensor.deviceId))
        assertEquals("rtiaws", db.onIo { uploadInfoDao().getUploadInfoBySensor(sensor.sensorId) }.single().uploaderName)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)

        // The app started again: the SDK restores the watch (the pairing bonded it) and reconnects.
        Start.launch(behindCheck = true, watch = watch)
        Screen.waitFor("the watch is not connected again", Duration.ofMillis(100)) {
            DeviceManager.getDeviceManager().getDevice(watch.address)?.connectionState() == ConnectionState.CONNECTED
        }
    }
}

/**
 * A pairing that fails. A class of its own: a JVM of its own (pom.xml), as the SDK's singletons and
 * the app's database last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class PairingFailureTest {
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * The watch goes out of range during the handshake: the SDK retries once, its scan times out,
     * the pairing fails and the screen shows why; once the watch is back the next pairing starts
     * and pairs it.
     */
    @Test
    fun aWatchLostDuringTheHandshakeFailsThePairingAndTheNextPairingWorks() {
        val activity = scanOnThePairScreen(db)
        val watch = Start.watch!!
        // It leaves when the phone answers its configuration.
        watch.handle(5050) { watch.goOutOfRange(); null }
        Screen.click(activity, "Pair Sensor")
        Screen.waitFor("no failure shown", Duration.ofSeconds(5)) {
            "Pairing failed because: Pairing Failed: Unknown, Check Nested Exception" in Screen.texts(activity)
        }
        assertTrue(db.onIo { sensorDao().getAllSensors() }.isEmpty())

        watch.handle(5050) { StandInWatch.Answer(MessageType2.ACK) }
        watch.comeIntoRange()
        Screen.click(activity, "Begin Scanning")
        Screen.waitFor("the watch is not listed") { "Model: fenix 7" in Screen.texts(activity) }
        Screen.click(activity, "Pair Sensor")
        Screen.waitFor("the users screen does not show the watch", Duration.ofMillis(100)) { "Status: Connected" in Screen.texts(activity) }
    }
}
