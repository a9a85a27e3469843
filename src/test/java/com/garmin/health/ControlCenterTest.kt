package com.garmin.health

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.health.bluetooth.FailureCode
import com.garmin.health.internal.InitArgs
import com.garmin.health.service.AbstractServiceDeviceManager
import com.garmin.health.sync.SyncCompletion
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.viewModels.PairSensorVM
import org.lornevex.tech.sigma_android.views.Screen.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's device core behind the licence check, as a passed initialization leaves it
 * (ControlCenter.createFromInitArgs with the app's InitArgs, as src/test's Start does). Its own
 * JVM (pom.xml): the SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
class ControlCenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:DD:EE:07"

    private val initArgs = InitArgs.builder()
        .setSdkType(CompanionMode.COMPANION)
        .setFilesDirPath(app.filesDir.absolutePath)
        .setBase64License(app.getString(R.string.garmin_sdk_key))
        .build()

    /** One start of the SDK; a second call is the app's next process start over the same files. */
    private fun start(): DeviceManager {
        ControlCenter.createFromInitArgs(app, Supplier { null }, initArgs)
        return DeviceManager.getDeviceManager()
    }

    private val profile = DeviceProfile(42L, 3, "Watch", 420, mac, 1, emptySet(), null, false, 0)

    private fun saveDevice() = runBlocking {
        DeviceSetupManager.instance.appDelegate.saveDevice(profile)
    }

    /**
     * A device stored as pairing stores it is the manager's paired device at the next start (the
     * pair screen will not pair it again); forgetting it tells the paired-state listeners, and it
     * stays gone at the start after.
     */
    @Test
    fun knownDevicesLastAcrossStartsUntilForgotten() {
        start()
        // Init set up the setup helper that BaseDeviceManager registers its reconnect tracker with.
        assertTrue(DeviceSetupManager.instance.isInitialized)
        saveDevice()

        val manager = start()
        val device = manager.getDevice(mac)
        assertEquals(42L, device.unitId())
        assertEquals(listOf(mac), manager.getPairedDevices().map { it!!.address() })
        assertEquals(ConnectionState.DISCONNECTED, device.connectionState())

        // The pair screen refuses to pair it again while its setup is not complete.
        val pairScreen = PairSensorVM(app)
        pairScreen.pairSensor(ScannedBleDevice(mac, "Watch", "3", null, BluetoothDevice.BOND_NONE, true, false, 0, 42L, null, -60), "p-1")
        assertEquals(
            "Pairing failed because: Pairing Failed: This Device Is Already Paired",
            waitFor { pairScreen.uiState.value.errorWithDescription.ifEmpty { null } }
        )

        val unpaired = mutableListOf<String>()
        manager.addPairedStateListener(object : DevicePairedStateListener {
            override fun onDevicePaired(device: Device) {}
            override fun onDeviceUnpaired(deviceId: String) {
                unpaired.add(deviceId)
            }
        })
        assertTrue(manager.forget(mac).get(20, TimeUnit.SECONDS))
        waitFor { unpaired.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(mac), unpaired)
        assertTrue(manager.getPairedDevices().isEmpty())
        // A device no longer known is not forgotten twice.
        assertFalse(manager.forget(mac).get())

        assertTrue(start().getPairedDevices().isEmpty())
    }

    /**
     * Reconnection: when the handshake with a known device completes, the reconnect tracker that
     * init registered finishes its connection and the connection-state listeners hear of it; a
     * failed handshake leaves it disconnected.
     */
    @Test
    fun knownDeviceIsConnectedWhenItsHandshakeCompletes() {
        start()
        saveDevice()
        val manager = start()
        val connected = mutableListOf<String>()
        manager.addConnectionStateListener(object : DeviceConnectionStateListener {
            override fun onDeviceConnected(device: Device) {
                connected.add(device.address())
            }
            override fun onDeviceDisconnected(device: Device) {}
            override fun onDeviceConnectionFailed(device: Device, failureCode: FailureCode) {}
        })

        HandshakeBroadcaster.notifyHandshakeCompleted(profile)
        waitFor { connected.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(mac), connected)
        assertEquals(ConnectionState.CONNECTED, manager.getDevice(mac).connectionState())

        // A failed handshake leaves it disconnected.
        HandshakeBroadcaster.notifyHandshakeFailure(mac, "gone")
        waitFor { manager.getDevice(mac).takeIf { it.connectionState() == ConnectionState.DISCONNECTED } }

        // Both go out as the deprecated GDI broadcasts (GdiActions) too.
        val broadcasts = shadowOf(app).broadcastIntents.map { it.action to it.getStringExtra(DeviceManager2.BroadcastKeys.EXTRA_REMOTE_DEVICE_MAC_ADDRESS) }
        assertTrue(broadcasts.containsAll(listOf(GdiActions.ACTION_DEVICE_HANDSHAKE_COMPLETED to mac, GdiActions.ACTION_DEVICE_CONNECTING_FAILURE to mac)))
    }

    /**
     * The pair screen's scan goes to Android's LE scanner once Bluetooth may be used; without the
     * permissions the screen shows the failed scan.
     */
    @Test
    fun pairScreenScanRunsOnTheLeScanner() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        start()
        val denied = PairSensorVM(app)
        denied.scanForSensors()
        assertEquals("Scan failed with error code null", waitFor { denied.uiState.value.errorWithDescription.ifEmpty { null } })
        assertTrue(shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        start()
        val vm = PairSensorVM(app)
        vm.scanForSensors()
        waitFor { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.singleOrNull() }
        assertTrue(vm.uiState.value.isScanning)
    }

    /**
     * With the SDK in its service (the manifest declares GarminHealthService), the app binds the
     * service that a passed start left running, and the app's DeviceManager reaches the service's
     * device core through the binder: the pair screen's scan, forget, and the
     * paired-state listeners; stopping unbinds and restarting binds the same controller again.
     * (On a phone the service has a process of its own; in this one process its pairing,
     * DeviceManager.asyncPair, would reach the app's client, so pairing is tested above.)
     */
    @Test
    fun appsDeviceManagerReachesTheServiceThroughItsBinder() {
        start()
        saveDevice()
        // What GarminHealthService.onStartCommand leaves once past the check: its ControlCenter
        // and the responder that tells the app the service runs.
        val service = Robolectric.buildService(GarminHealthService::class.java).create().get()
        service.controlCenter = ControlCenter.createFromInitArgs(service, null, initArgs.toBuilder().setService(true).build())
        Class.forName("com.garmin.health.AbstractGarminHealthService\$AliveResponder")
            .getMethod("startResponder", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        val intent = Intent(app, GarminHealthService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
        // As on a phone, unbinding does not tell the connection the service died.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)

        // The app's side binds off the main thread, as the SDK's executor does.
        val sdkThread = Executors.newSingleThreadExecutor()
        val connection = HealthServiceConnection.create(app) { null }
        val bound = sdkThread.submit<ControlCenter> { connection.bindService(app, initArgs) }
        val controller = waitFor { bound.takeIf { it.isDone } }.get()
        val manager = DeviceManager.getDeviceManager()
        assertTrue(manager is AbstractServiceDeviceManager)

        // The pair screen's scan runs in the service.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        PairSensorVM(app).scanForSensors()
        waitFor { shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks.singleOrNull() }

        val unpaired = mutableListOf<String>()
        manager.addPairedStateListener(object : DevicePairedStateListener {
            override fun onDevicePaired(device: Device) {}
            override fun onDeviceUnpaired(deviceId: String) {
                unpaired.add(deviceId)
            }
        })
        val forgotten = manager.forget(mac)
        assertTrue(waitFor { forgotten.takeIf { it.isDone } }.get())
        waitFor { unpaired.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(mac), unpaired)
        assertTrue(service.controlCenter.deviceManager.getPairedDevices().isEmpty())

        // GarminHealth.stop unbinds the connection; restart binds it again with the args it kept.
        connection.unbind(app)
        assertFalse(connection.isConnected)
        val rebound = sdkThread.submit<ControlCenter> { connection.bindService(app, connection.initArgs) }
        assertSame(controller, waitFor { rebound.takeIf { it.isDone } }.get())
        assertTrue(connection.isConnected)
    }

    /**
     * Stopping the SDK again after a restart bound the same controller: the app's
     * connection-state listeners hear that the service is gone, as they do at the first stop.
     */
    @Test
    fun aSecondStopAfterARestartTellsTheListenersTheServiceIsGone() {
        start()
        val service = Robolectric.buildService(GarminHealthService::class.java).create().get()
        service.controlCenter = ControlCenter.createFromInitArgs(service, null, initArgs.toBuilder().setService(true).build())
        Class.forName("com.garmin.health.AbstractGarminHealthService\$AliveResponder")
            .getMethod("startResponder", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        val intent = Intent(app, GarminHealthService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val sdkThread = Executors.newSingleThreadExecutor()
        val connection = HealthServiceConnection.create(app) { null }
        val bound = sdkThread.submit<ControlCenter> { connection.bindService(app, initArgs) }
        waitFor { bound.takeIf { it.isDone } }.get()
        connection.unbind(app)
        val rebound = sdkThread.submit<ControlCenter> { connection.bindService(app, connection.initArgs) }
        waitFor { rebound.takeIf { it.isDone } }.get()

        val gone = mutableListOf<String>()
        assertTrue(DeviceManager.getDeviceManager().addConnectionStateListener(object : DeviceConnectionStateListener {
            override fun onDeviceConnected(device: Device) {}
            override fun onDeviceDisconnected(device: Device) {}
            override fun onDeviceConnectionFailed(device: Device, failureCode: FailureCode) {}
            override fun onServiceDisconnected() {
                gone.add("service gone")
            }
        }))
        connection.unbind(app)

        assertEquals(listOf("service gone"), waitFor { gone.takeIf { it.isNotEmpty() } })
    }

    /** A low-memory event reported through the facade leaves a pairing that is under way in place. */
    @Test
    fun memoryLowLeavesAPendingPairing() {
        val core = start().deviceDelegate as BaseDeviceManager
        core.pendingPairing.set(android.util.Pair(mac, null))
        DeviceManager.getDeviceManager().memoryLow()
        assertEquals(mac, core.pendingPairing.getAndSet(null)?.first)
    }

    /** Device.requestSync as the app's BackgroundSyncReceiver calls it: a known device that is not
     * connected refuses the sync through the completion it returns. */
    @Test
    fun aKnownDeviceThatIsNotConnectedRefusesTheSync() {
        val syncMac = "AA:BB:CC:DD:EE:08"
        start()
        runBlocking { DeviceSetupManager.instance.appDelegate.saveDevice(DeviceProfile(43L, 3, "Watch", 420, syncMac, 1, emptySet(), null, false, 0)) }
        val device = start().getDevice(syncMac)
        assertEquals(ConnectionState.DISCONNECTED, device.connectionState())

        try {
            device.requestSync().get(5, TimeUnit.SECONDS)
            fail("a device that is not connected must refuse the sync")
        } catch (e: ExecutionException) {
            assertTrue(e.cause is IllegalStateException)
        }
    }

    /**
     * Device.requestSync through the service's binder when the device's own sync request throws:
     * the app gets a completion that fails with that error.
     */
    @Test
    fun aSyncRequestThatThrowsInTheServiceFailsTheAppsCompletion() {
        val refused = IllegalStateException("Sync controller was null when sync requested...")
        val device = java.lang.reflect.Proxy.newProxyInstance(Device::class.java.classLoader, arrayOf(Device::class.java)) { _, method, _ ->
            when (method.returnType) {
                SyncCompletion::class.java -> throw refused
                Int::class.javaPrimitiveType -> 0
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as Device

        val completion = RealTimeDataProxy(AbstractGarminHealthService.DeviceProxy.wrap(device)).requestSync()

        try {
            completion.get(5, TimeUnit.SECONDS)
            fail("the refused sync must fail")
        } catch (e: ExecutionException) {
            assertSame(refused, e.cause)
        }
    }
}
