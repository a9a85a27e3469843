package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile
import com.garmin.health.internal.InitArgs
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Device.requestSync as the app's BackgroundSyncReceiver calls it, on the SDK's device manager
 * behind the licence check (ControlCenter.createFromInitArgs): a known device that is not
 * connected refuses the sync through the completion it returns. Its own JVM (pom.xml): the SDK's
 * singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:DD:EE:08"

    private val initArgs = InitArgs.builder()
        .setSdkType(CompanionMode.COMPANION)
        .setFilesDirPath(app.filesDir.absolutePath)
        .setBase64License(app.getString(R.string.garmin_sdk_key))
        .build()

    private fun start(): DeviceManager {
        ControlCenter.createFromInitArgs(app, Supplier { null }, initArgs)
        return DeviceManager.getDeviceManager()
    }

    @Test
    fun aKnownDeviceThatIsNotConnectedRefusesTheSync() {
        start()
        runBlocking { DeviceSetupManager.instance.appDelegate.saveDevice(DeviceProfile(43L, 3, "Watch", 420, mac, 1, emptySet(), null, false, 0)) }
        val manager = start()
        val device = manager.getDevice(mac)
        assertEquals(ConnectionState.DISCONNECTED, device.connectionState())

        try {
            device.requestSync().get(5, TimeUnit.SECONDS)
            fail("a device that is not connected must refuse the sync")
        } catch (e: ExecutionException) {
            assertTrue(e.cause is IllegalStateException)
        }
    }
}
