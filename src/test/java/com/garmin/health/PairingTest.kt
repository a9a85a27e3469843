package com.garmin.health

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Looper
import com.garmin.health.internal.InitArgs
import java.time.Duration
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.viewModels.PairSensorVM
import org.lornevex.tech.sigma_android.views.Screen.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pairing as the pair screen starts it, behind the licence check (ControlCenter.createFromInitArgs
 * with the app's InitArgs, as src/test's Start does), as far as it runs without the watch. Its own
 * JVM (pom.xml): the SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * DeviceManager.pair goes through the setup's connectivity step to the BLE connection, which
     * looks for the watch with a scan on the LE scanner. No watch answers: once the scan's time
     * has passed, the failure comes back through pair to the screen, and the pairing slot is free
     * for the next pairing.
     */
    @Test
    fun pairingWithoutTheWatchFailsOnTheScreen() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // A phone with Bluetooth LE, whose user granted the Bluetooth permissions.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        ControlCenter.createFromInitArgs(app, Supplier { null }, InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(app.filesDir.absolutePath)
            .setBase64License(app.getString(R.string.garmin_sdk_key))
            .build())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val watch = ScannedBleDevice("AA:BB:CC:DD:EE:09", "Watch", "3", null, BluetoothDevice.BOND_NONE, true, false, 0, null, null, -60)

        val screen = PairSensorVM(app)
        screen.pairSensor(watch, "p-1")
        // The connection looks for the watch with a scan whose results come back by PendingIntent.
        waitFor { scanner.activeScans.singleOrNull()?.pendingIntent() }
        // No watch answers while the host's clock passes the scan's time-out.
        assertEquals(
            "Pairing failed because: Pairing Failed: Unknown, Check Nested Exception",
            waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                screen.uiState.value.errorWithDescription.ifEmpty { null }
            }
        )
        assertEquals(emptyList<Any>(), scanner.activeScans)

        // The failed pairing gave back the pairing slot: the next pairing scans again.
        val next = PairSensorVM(app)
        next.pairSensor(watch, "p-1")
        waitFor { scanner.activeScans.singleOrNull() }
        assertEquals("", next.uiState.value.errorWithDescription)
    }
}
