/*
 * Runs the settings screen end to end with a watch that paired in an earlier run. The study, an
 * uploader named twosix, a participant and its sensor are stored, and the watch's bond and the
 * SDK's device database row are set up so that the app's start reconnects to it. Three trips into
 * Settings then check three things. Save stores a new background interval and uploader URL. The
 * export offer starts a mail chooser. Reset clears the app's tables and the SDK's paired devices,
 * and the watch's connection drops.
 */
package org.lornevex.tech.sigma_android.views

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Environment
import com.garmin.health.DeviceInfoDto
import com.garmin.health.DeviceManager
import com.garmin.health.database.GHDeviceDatabaseManager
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
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import stubs.watch.StandInWatch

/**
 * The settings screen as the users screen opens it, behind the licence check with the SDK's own
 * components (its singletons last as long as the process: this test runs in StartTest's JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class SettingsViewTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    @Test
    fun settingsSavesTheIntervalAndUrlOffersTheLogsByMailAndResetForgetsTheWatch() {
        // The same MAC ties together the stored sensor, the Bluetooth bond, the SDK device row and
        // the StandInWatch, and the paired-device check compares against it.
        val mac = "AA:BB:CC:DD:EE:01"
        db.onIo {
            studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 30L, null, null, null))
            uploaderDao().insertUploader(Uploader("twosix", "http://localhost:1/", "data", "register", "k", 10, false, null, null))
            participantDao().insertParticipant(Participant("p-1", "study-1", "s-1"))
            sensorDao().insertSensor(Sensor("s-1", "study-1", "p-1", "Garmin", "fenix 7", null, null, 80, mac, true, null, 0, "Connected"))
        }
        // the phone's storage is mounted: the app's log file is written
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // the watch paired in an earlier run, as the SDK's device database and the phone's bond
        // keep it; the app's start reconnects to it
        val watch = StandInWatch(address = mac, unitId = 3_000_000_001L)
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).setBondState(BluetoothDevice.BOND_BONDED)
        // The first launch brings up the SDK's components, whose device database the next
        // statement writes to. The second launch then starts with that row already in place.
        Start.launch(behindCheck = true, watch = watch)
        // get() blocks until the insert completes, so the row exists before the second launch.
        GHDeviceDatabaseManager.getInstance().database.deviceInfoDao
            .insert(DeviceInfoDto(watch.unitId, mac, watch.productNumber, null, "fenix 7", 100, null)).get()
        val activity = Start.launch(behindCheck = true, watch = watch)
        // The SDK reports the watch as paired, under the same MAC.
        assertEquals(listOf(mac), DeviceManager.getDeviceManager().getPairedDevices().map { it!!.address() })
        // The clock moves 100 ms each round so that the SDK's delayed reconnect messages come due.
        Screen.waitFor("the watch is not connected", Duration.ofMillis(100)) { watch.isConnected }

        Screen.click(activity, "Settings")
        Screen.waitFor("settings not shown") { "Reset App" in Screen.texts(activity) }
        // The interval field shows the stored 30 and the URL field shows the uploader's URL, and
        // each is found by that text.
        Screen.type(activity, "30", "15")
        Screen.type(activity, "http://localhost:1/", "http://127.0.0.1:8080/")
        Screen.click(activity, "Save")
        // Saving returns to the users screen, whose title is Users List.
        Screen.waitFor("settings not saved") { "Users List" in Screen.texts(activity) }
        // Both values are stored: 15 as the background interval, and the new URL on the twosix
        // uploader.
        assertEquals(15L, db.onIo { studyDao().getStudy()!!.syncIntervalBackground })
        assertEquals("http://127.0.0.1:8080/", db.onIo { uploaderDao().getUploaderByName("twosix")!!.baseURL })

        Screen.click(activity, "Settings")
        Screen.waitFor("settings not shown") { "Reset App" in Screen.texts(activity) }
        Screen.click(activity, "Contact Support and Export Logs")
        Screen.waitFor("no mail offer") { "Open Mail to Contact Support?" in Screen.texts(activity) }
        Screen.click(activity, "Yes")
        // The mail offer starts a chooser that wraps the mail intent, not the mail intent itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail intent's data is a mailto: URI addressed to support.
        assertTrue(mail.dataString!!.startsWith("mailto:support@app.example"))
        Screen.waitFor("not back") { "Users List" in Screen.texts(activity) }

        Screen.click(activity, "Settings")
        Screen.waitFor("settings not shown") { "Reset App" in Screen.texts(activity) }
        // Reset App opens a confirmation, and Reset confirms it.
        Screen.click(activity, "Reset App")
        Screen.click(activity, "Reset")
        // Clearing completes asynchronously, so the test polls until no study and no sensor are
        // left.
        Screen.waitFor("tables not cleared") { db.onIo { studyDao().getStudyCount() == 0 && sensorDao().getAllSensors().isEmpty() } }
        // Reset also makes the SDK forget the watch: no paired device remains, and no row in its
        // device database.
        assertTrue(DeviceManager.getDeviceManager().getPairedDevices().isEmpty())
        assertTrue(GHDeviceDatabaseManager.getInstance().database.deviceInfoDao.getAll().get().isEmpty())
        // With the clock moving forward, the forgotten watch's connection drops.
        Screen.waitFor("the watch is still connected", Duration.ofMillis(100)) { !watch.isConnected }
    }
}
