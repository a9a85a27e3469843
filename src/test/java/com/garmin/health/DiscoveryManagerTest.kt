/*
 * Runs one discovery from a Bluetooth-off start to a found device and back to no scan. Robolectric
 * shadows stand behind the application, its permissions, the adapter and the LE scanner. The
 * TransferCallback collects failures and found devices into lists. The AppHost records the intents
 * it is asked to start instead of starting them. Both startDiscoveryChecked calls share one
 * checker, host and callback, so the failure list from the first call is still there when the
 * second call is checked.
 */
package com.garmin.health

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.garmin.device.discovery.DiscoveredDevice
import com.garmin.health.internal.InitArgs
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.views.Screen.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Discovery as a partner app runs it once the SDK is up behind the licence check
 * (ControlCenter.createFromInitArgs with the app's InitArgs, as src/test's Start does): the
 * DiscoveryManager over the SDK's LE scanner, its start checked by PreReqChecker with the
 * PermissionFlow's dialogs. Its own JVM (pom.xml): the SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With Bluetooth off nothing scans: the failure reaches the callback and the host is asked to
     * turn Bluetooth on. Once it is on, the watch's advertisement comes through the discovery's
     * rules to the callback; ending the discovery stops the LE scan.
     */
    @Test
    fun discoveryReportsTheWatchOnceBluetoothIsOn() {
        ControlCenter.createFromInitArgs(app, Supplier { null }, InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(app.filesDir.absolutePath)
            .setBase64License(app.getString(R.string.garmin_sdk_key))
            .build())
        // Only the scan and connect permissions are granted, which leaves Bluetooth being off as
        // the single unmet prerequisite on the first start.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(false)

        val prompts = mutableListOf<Intent>()
        val host = object : AppHost {
            override val context: Context = app
            // Records the intent instead of launching it, so the enable-Bluetooth request can be
            // checked afterwards; resultCode is ignored.
            override fun startActivity2(intent: Intent, resultCode: Int?) {
                prompts.add(intent)
            }
            override fun requestPermissions(requestCode: Int?, vararg permissions: String) {}
            // Answers from the shadow application's permission state, which the grant above set.
            override fun hasPermission(permission: String) =
                app.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            override fun shouldShowRationale(permission: String) = false
        }
        val failures = mutableListOf<ScanResultCode>()
        val found = mutableListOf<BluetoothDeviceInfo>()
        val callback = object : TransferCallback {
            override fun onFailure(failure: ScanResultCode) {
                failures.add(failure)
            }
            override fun onResult(result: BluetoothDeviceInfo) {
                found.add(result)
            }
        }
        val checker = PreReqChecker(PermissionFlow.Builder().build())
        // The scanner is given as a lambda that builds a new DiscoveryScanner on each call, not as
        // a ready instance.
        val discovery = DiscoveryManager({ DiscoveryScanner() })

        discovery.startDiscoveryChecked(checker, host, DiscoveryCriteria(), callback)
        assertEquals(listOf(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT), failures)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompts.single().action)
        // A failed pre-check leaves no scan running.
        assertFalse(discovery.isScanning())

        shadowOf(adapter).setEnabled(true)
        // With Bluetooth now on, the same checker, host and callback let the check pass and the LE
        // scan start.
        discovery.startDiscoveryChecked(checker, host, DiscoveryCriteria(), callback)
        assertTrue(discovery.isScanning())
        // Advertisement: complete local name "Watch", manufacturer 0x0087 data 0x0C 0x1F
        val record = ScanRecord.parseFromBytes(byteArrayOf(
            6, 0x09, 'W'.code.toByte(), 'a'.code.toByte(), 't'.code.toByte(), 'c'.code.toByte(), 'h'.code.toByte(),
            5, 0xFF.toByte(), 0x87.toByte(), 0x00, 0x0C, 0x1F))
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The result goes straight to the single callback the manager registered on the shadow
        // scanner. Its arguments are callback type 1 (ScanSettings.CALLBACK_TYPE_ALL_MATCHES),
        // RSSI -60 and timestamp 0.
        scanner.scanCallbacks.single().onScanResult(1, ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:03"), record, -60, 0L))

        // found.singleOrNull() stays null until exactly one device has arrived, so the wait ends
        // on the first and only result.
        val watch = waitFor { found.singleOrNull() }
        assertEquals("AA:BB:CC:DD:EE:03", watch.macAddress)
        assertEquals("Watch", watch.friendlyName)
        // The manager's list, sorted by the RSSI comparator, holds only the device that reached
        // the callback.
        assertEquals(listOf(watch), discovery.getDiscoveredDevices(false, DiscoveredDevice.rssiComparator))
        // The successful second start added no failure to the list.
        assertEquals(listOf(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT), failures)

        // DeviceDiscoverer's start() ends the running discovery.
        discovery.start()
        assertFalse(discovery.isScanning())
        // An empty callback list on the shadow scanner shows the registered scan callback was
        // stopped.
        assertTrue(scanner.scanCallbacks.isEmpty())
    }
}
