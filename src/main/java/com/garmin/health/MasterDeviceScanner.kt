/*
 * Runs one shared Bluetooth discovery for a set of weakly held partner scanners and passes each
 * found device or scan failure to every live partner on the main dispatcher. The first partner
 * added starts the scan, and one second later a probe of known addresses (registered devices,
 * content-provider records and bonded supported devices) begins. When GarminConnectInstaller
 * reports its app installed, that provider's device records are also replayed. Later partners get
 * only the replay. Removing the last partner stops scanning. The running flag lets onSdkStop and
 * restartScanning act only on an actual state change.
 */
package com.garmin.health

import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.Uri
import com.garmin.health.internal.InitArgs
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come from create. scannerSupplier yields a new
 * DiscoveryScanner on each startScanning.
 */
class MasterDeviceScanner private constructor(
    private val context: Context,
    private val scannerSupplier: Supplier<DiscoveryScanner>,
    private val deviceProbe: DiscoveryProbeManager?,
    private val definitionProvider: DefinitionProvider,
    private val connectionManager: BluetoothPairer,
    private val deviceProvider: DeviceRegistry3,
    private val initArgs: InitArgs
) : CoroutineScope {
    /**
     * Null while stopped. Replaced on every start and cleared on stop.
     */
    private var scanner: DiscoveryScanner? = null
    /**
     * Weak references let a partner that never calls removePartnerScanner be collected. The notify
     * methods then prune the dead entry. A copy-on-write set allows that removal during forEach.
     * The set compares the references themselves, not what they point to, so addPartnerScanner
     * checks for duplicates by referent.
     */
    private val partnerScanners = CopyOnWriteArraySet<WeakReference<GarminDeviceScanner>>()
    private val running = AtomicBoolean(false)
    /**
     * Partner notifications go through this main-thread scope.
     */
    private val scope = CoroutineScope(CoroutineName("DeviceScannerScope") + Dispatchers.Main)
    /**
     * A bare launch in this class runs on IO, which is where the probing and the provider queries
     * run.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineName("GarminDeviceScanManager") + Dispatchers.IO

    /**
     * Receives probe results, marked wasAlreadyProbed. After forwarding, any proxy registered for
     * that MAC is disconnected and unregistered. The inner try lets unregister still run when
     * disconnect throws.
     */
    private val scanCallback = object : TransferCallback {
        override fun onFailure(failure: ScanResultCode) {
            scope.launch { notifyScanFailed(failure.code, true) }
        }

        override fun onResult(device: BluetoothDeviceInfo) {
            val scannedDevice = device.toScannedBleDevice(definitionProvider)
            if (scannedDevice != null) {
                scope.launch { notifyDeviceFound(scannedDevice, true) }
                // Tear down and unregister any proxy held for the probed device.
                try {
                    // A failed cast or lookup lands in the outer catch, so nothing is unregistered
                    // then.
                    val registry = DeviceManager2.getInstance(context).deviceRegistry as ConnectedDeviceRegistry
                    try {
                        val gdp = registry.getProxy(device.macAddress) as DeviceManager4?
                        gdp?.disconnect()
                    } catch (e: Throwable) {
                        LOG.error("Error terminating GFDI Device...")
                    }
                    registry.unregister(device.macAddress)
                } catch (e: Throwable) {
                    LOG.error("Error attempting to unregister device proxy...")
                }
            }
        }
    }

    /**
     * Receives plain scan results, forwarded as not probed. Devices that toScannedBleDevice maps
     * to null are dropped.
     */
    private val discoveryCallback: TransferCallback =
        object : TransferCallback {
            override fun onFailure(failure: ScanResultCode) {
                LOG.error("Discovery failed... %s".format(failure))
                scope.launch { notifyScanFailed(failure.code, true) }
            }

            override fun onResult(device: BluetoothDeviceInfo) {
                val scannedDevice = device.toScannedBleDevice(definitionProvider)
                if (scannedDevice != null) {
                    scope.launch { notifyDeviceFound(scannedDevice) }
                }
            }
        }

    @Synchronized
    private fun stopScanning() {
        LOG.debug("Master device scanner stopped...")
        running.set(false)
        scanner?.stopScan()
        scanner = null

        deviceProbe?.clearListener()
    }

    // Probing is needed when any partner scanner asks for it or has been collected, or when the init args enable it.
    private fun shouldProbeDevices(): Boolean {
        // Returns on the first match. A collected reference counts as needing a probe.
        partnerScanners.forEach {
            val partnerScanner = it.get()
            if (partnerScanner == null || partnerScanner.shouldProbeToScan) return true
        }
        return initArgs.isShouldProbe
    }

    @Synchronized
    private fun startScanning(): Throwable? {
        LOG.debug("Master device scanner started...")
        BluetoothAvailabilityChecker.checkBluetoothAvailability(LOG.backendLogger(), context)?.let {
            return IllegalStateException(it.reason.name)
        }

        running.set(true)

        // Empty filter lists, so the criteria match every device.
        val criteria =
            DiscoveryCriteria.create(
                listOf(),
                nativeFilters = listOf(),
                scanMode = DiscoveryCriteria.scanModeForSdk
            )

        scanner = scannerSupplier.get().apply {
            onScanResult2(criteria, discoveryCallback)
        }

        // The probe and the replay below run as separate IO coroutines, each after its own
        // one-second delay.
        launch {
            if (!shouldProbeDevices()) {
                LOG.warn("Device probe was disabled by partner configuration.")
                return@launch
            }
            delay(1.seconds)
            probeDevices()
        }

        if (GarminConnectInstaller.isInstalled(context)) {
            launch {
                delay(1.seconds)
                launchDeviceProbes()
            }
        }

        return null
    }

    /**
     * Does nothing unless a scan is active.
     */
    fun onSdkStop() {
        if (running.get()) {
            LOG.warn("Scanner stopped on SDK stop.")
            stopScanning()
        }
    }

    /**
     * On failure, each live partner gets onScanFailed with a null code.
     */
    fun restartScanning() {
        if (!running.get()) {
            LOG.warn("Scanner restarting on SDK restart.")
            startScanning()?.also { e ->
                LOG.error("Scanning failed due to bad PreReqs", e)
                partnerScanners.forEach { it.get()?.onScanFailed(null) }
            }
        }
    }

    /**
     * Hands the combined address set to the probe manager. Results come back through scanCallback.
     * Without a probe manager this only logs.
     */
    private suspend fun probeDevices() {
        val selectedDevices = collectKnownDeviceAddresses()
        val connector = BluetoothDeviceConnector(connectionManager)
        deviceProbe?.probeBondedDevices(
            selectedDevices,
            connector,
            scanCallback
        )
            ?: LOG.warn("Device probe interface was not available, some bonded, unpaired devices may not be scanned.")
    }

    /**
     * Replays provider records as ordinary found devices (wasAlreadyProbed false), each delivered
     * in its own main-scope coroutine.
     */
    private suspend fun launchDeviceProbes() {
        context.applicationContext.let { context ->
            val deviceRecords = queryDeviceRecords(context, definitionProvider)
            deviceRecords.forEach {
                scope.launch { notifyDeviceFound(it) }
            }
        }
    }

    /**
     * Example: registered {A, B}, provider records {B}, bonded supported {C} gives {A, B, C}. A
     * null device list from the registry counts as empty.
     */
    private suspend fun collectKnownDeviceAddresses(): Set<String> {
        val registeredDevices =
            deviceProvider.devices?.map { it.address() }?.toSet() ?: emptySet()

        val scannedRecords: Set<String> =
            queryDeviceRecords(context, definitionProvider)
                .map { it.address }.toSet()

        val currentlyPairedDevices: Set<String> =
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bondedDevices.filter {
                it.isSupportedDevice
            }.map { it.address }.toSet()

        return registeredDevices.union(scannedRecords).union(currentlyPairedDevices)
    }

    /**
     * Returns false if the same partner is already held. wasEmpty is read before the add, and a
     * set holding only collected references still counts as non-empty.
     */
    @Synchronized
    fun addPartnerScanner(partnerScanner: GarminDeviceScanner): Boolean {
        if (partnerScanners.any { it.get() == partnerScanner }) return false
        val wasEmpty = partnerScanners.isEmpty()
        val added = partnerScanners.add(WeakReference(partnerScanner))
        if (added) {
            launch {
                // The partner's old results are cleared before any new ones arrive. Only the first
                // partner starts scanning. Others get the record replay after one second.
                partnerScanner.clearScannedDevices()
                if (wasEmpty) {
                    startScanning()?.also { e ->
                        LOG.error("Scanning failed due to bad PreReqs", e)
                        partnerScanner.onScanFailed(null)
                    }
                } else {
                    delay(1.seconds)
                    launchDeviceProbes()
                }
            }
        }
        return added
    }

    @Synchronized
    fun notifyDeviceFound(device: ScannedDevice, wasAlreadyProbed: Boolean = false) {
        partnerScanners.forEach {
            val partnerScanner = it.get()
            if (partnerScanner != null) {
                if (!partnerScanner.shouldProbeToScan && wasAlreadyProbed) LOG.debug("Skipping probed device..")
                partnerScanner.checkScannedDevice(device, scope)
            } else {
                LOG.warn("Scanner instance was garbage collected without being unregistered by partner app.")
                partnerScanners.remove(it)
            }
        }
    }

    @Synchronized
    fun notifyScanFailed(code: Int?, wasAlreadyProbed: Boolean = false) {
        partnerScanners.forEach {
            val partnerScanner = it.get()
            if (partnerScanner != null) {
                if (!partnerScanner.shouldProbeToScan && wasAlreadyProbed) LOG.debug("Skipping probed scanner failure..")
                partnerScanner.onScanFailed(code)
            } else {
                LOG.warn("Scanner instance was garbage collected without being unregistered by partner app.")
                partnerScanners.remove(it)
            }
        }
    }

    @Synchronized
    fun removePartnerScanner(partnerScanner: GarminDeviceScanner): Boolean {
        var wasRemoved = false
        partnerScanners.forEach { weakRef ->
            weakRef.get()?.also {
                if (it == partnerScanner) {
                    wasRemoved = partnerScanners.remove(weakRef)
                    it.clearScannedDevices()
                }
            }
        }

        if (partnerScanners.isEmpty()) {
            // Emptiness is rechecked under the instance lock in the coroutine, so a partner added
            // in between keeps the scan running.
            launch {
                synchronized(this@MasterDeviceScanner) {
                    if (partnerScanners.isEmpty()) stopScanning()
                }
            }
        }

        return wasRemoved
    }

    companion object {
        /**
         * Path segment followed by the comma-joined product numbers.
         */
        private const val PRODUCT_NBRS_PATH = "devices/product_nbrs/"
        private val DEVICES_PROVIDER_URI =
            Uri.parse("content://com.garmin.android.apps.connectmobile.contentprovider.devices.sdk")
        private val LOG = GarminLogger.forClass(MasterDeviceScanner::class.java)

        @JvmStatic
        fun create(
            context: Context,
            definitionProvider: DefinitionProvider,
            deviceProvider: DeviceRegistry3,
            connectionManager: BluetoothPairer,
            initArgs: InitArgs
        ): MasterDeviceScanner {
            // Wires in the shared probe manager for this context and a supplier that builds a new
            // DiscoveryScanner each time.
            return MasterDeviceScanner(
                context,
                { DiscoveryScanner() },
                DiscoveryProbeManager.getInstance(context),
                definitionProvider,
                connectionManager,
                deviceProvider,
                initArgs
            )
        }

        @Throws(SecurityException::class)
        private suspend fun queryDeviceRecords(
            context: Context,
            definitionProvider: DefinitionProvider
        ): List<ScannedDevice> {
            val allDescriptors = definitionProvider.supportedModels.flatMap {
                definitionProvider.getDefinition(it)?.productNumbers?.toList()
                    ?: emptyList()
            }

            // Example: numbers 1 and 2 from one model and 3 from another give "1,2,3", so the
            // query path ends in "devices/product_nbrs/1,2,3".
            val ids = allDescriptors.joinToString(separator = ",") { "$it" }

            var devices: List<ScannedDevice>? = null
            try {
                val cursor = context.contentResolver.query(
                    Uri.withAppendedPath(DEVICES_PROVIDER_URI, "$PRODUCT_NBRS_PATH$ids"),
                    null,
                    null,
                    null,
                    null
                )
                if (cursor != null) {
                    devices = cursor.readScannedDevices(definitionProvider)
                }
            } catch (e: Throwable) {
                LOG.debug("GarminDeviceScanner", "Device Records Could Not be Read from Garmin Connect Mobile", e)
            }

            return devices ?: emptyList()
        }
    }
}
