/*
 * Restores a watch paired in an earlier run and stores its battery level. The test stores a study,
 * a participant and a Sensor for a StandInWatch at 64 percent, and marks the watch bonded. It
 * launches the app, writes the watch into the SDK's device database, and launches the app again.
 * Once the screen shows the watch connected and battery support enabled, it calls getBattery
 * directly and polls for the reading.
 */
package org.lornevex.tech.sigma_android.receivers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.garmin.health.ConnectionState
import com.garmin.health.DeviceInfoDto
import com.garmin.health.DeviceManager
import com.garmin.health.database.GHDeviceDatabaseManager
import com.garmin.health.settings.SupportStatus
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.watch.StandInWatch

/**
 * The watch paired in an earlier run (the SDK's device database and the app's Sensor row keep it),
 * beside the phone as the stand-in (stubs/watch). Its own JVM (pom.xml): the SDK's singletons last
 * as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class BatteryReadingTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * At the app's start the SDK restores the watch and reconnects to it (the users screen shows it
     * connected); the sync's battery step reads its level through the SDK into a BatteryReading.
     */
    @Test
    fun theRestoredWatchReconnectsAndItsBatteryLevelIsStored() {
        val watch = StandInWatch().apply { batteryLevel = 64 }
        // The sensor id is the watch's unit id as text, and the reading is later fetched by that
        // id.
        val sensor = Sensor(watch.unitId.toString(), "study-9", "P-001", "Garmin", "fenix 7", watch.address, "1910", -1, watch.address, false, null, 0, "Paired")
        db.onIo {
            studyDao().insertStudy(Study("4321", "study-9", false, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
            participantDao().insertParticipant(Participant("P-001", "study-9", sensor.sensorId))
            sensorDao().insertSensor(sensor)
        }
        // The phone's Bluetooth keeps the bond the pairing made.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(watch.address)).setBondState(BluetoothDevice.BOND_BONDED)
        // The insert below comes between this launch and the next, so the second launch is the one
        // that finds the watch in the SDK's database.
        Start.launch(behindCheck = true, watch = watch)
        // get() blocks until the insert is done, so the relaunch sees the row.
        GHDeviceDatabaseManager.getInstance().database.deviceInfoDao
            .insert(DeviceInfoDto(watch.unitId, watch.address, watch.productNumber, null, watch.name, watch.softwareVersion, null)).get()
        val activity = Start.launch(behindCheck = true, watch = watch)
        // Polls the activity's texts every 100 ms and fails with this message if the status never
        // appears.
        Screen.waitFor("the watch is not connected again", Duration.ofMillis(100)) { "Status: Connected" in Screen.texts(activity) }
        val device = DeviceManager.getDeviceManager().getDevice(watch.address)
        assertEquals(ConnectionState.CONNECTED, device.connectionState())
        // The SDK's setup of the watch, still running once it is connected, finds out its battery support.
        Screen.waitFor("the battery is not supported", Duration.ofMillis(100)) { device.batteryPercentageSupportStatus() == SupportStatus.ENABLED }

        // The receiver is given the app as its context by hand, because getBattery is called
        // without onReceive.
        val receiver = BackgroundSyncReceiver().apply { context = app }
        // 1_000L is the time the reading is stored with, as the assertion below checks.
        receiver.getBattery(sensor, 1_000L)
        // Polls until one reading exists for the sensor after time 0, because the store happens
        // off the test's thread.
        val reading = Screen.waitFor { db.onIo { readingDao().getReadingsForSensorWithLimitAfterTime(sensor.sensorId, 10, 0) }.singleOrNull() }
        assertEquals(listOf("battery", 1_000L, "{\"reading\":64}"), listOf(reading.type, reading.time, reading.value))
    }
}
