package com.garmin.health

import android.app.AlarmManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Pairing
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pairing the stand-in watch (stubs/watch) from the app's pair screen, behind the licence check
 * (src/test's Start and Pairing). Its own JVM (pom.xml): the SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * The scan lists the watch; choosing it pairs and connects it through the SDK (scan, GATT,
     * GFDI handshake, setup), the Sensor and its UploadInfo rows are stored, the sync and upload
     * alarms are set, and the users screen shows the participant's watch.
     */
    @Test
    fun theWatchPairsFromThePairScreen() {
        val activity = Pairing.pair(db)
        val watch = Start.watch!!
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
