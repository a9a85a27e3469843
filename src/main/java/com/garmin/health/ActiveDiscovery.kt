/*
 * Wraps one discovery session around a scanner, a criteria filterer and an optional bonded-device
 * probe. Construction starts everything: the filterer gets the criteria and this object, the
 * scanner starts with this object as its receiver, bonded devices are probed when a device filter
 * is given, and a timeout is scheduled when timeoutSeconds is positive. Found devices enter
 * through onResult and go to the filterer on IO, while handleData passes devices to the caller's
 * callback on the main thread only while scanning. Stopping is one-way: start() clears the running
 * flag once and tears everything down.
 */
package com.garmin.health

import android.content.Context
import com.garmin.device.discovery.DeviceScanner
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Device Discovery Implementation
 *
 * provides state management around a scanning operation.
 */
internal class ActiveDiscovery private constructor(
    private val registry: CriteriaFilterer,
    private val scanner: ScanHandler,
    private val callback: TransferCallback,
    context: Context?,
    criteria: DiscoveryCriteria,
    timeoutSeconds: Int,
    private val deviceFilter: BluetoothDeviceListener?,
) : TransferCallback, DataHandler, DeviceDiscoverer, DeviceScanner {

    internal constructor(scanner: ScanHandler,
                         callback: TransferCallback,
                         context: Context?,
                         criteria: DiscoveryCriteria,
                         timeoutSeconds: Int,
                         deviceFilter: BluetoothDeviceListener? = null):
            this(
                CriteriaFilterer(), scanner, callback, context, criteria, timeoutSeconds, deviceFilter
            )

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the other launches in this scope.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() +
        CoroutineName("ActiveDiscoveryCheck")
    )
    private val running = AtomicBoolean(true)

    /**
     * Runs before bleScanner and job are assigned, because Kotlin runs property initialisers and
     * init blocks in declaration order.
     */
    init {
        // set criteria and add filter
        registry.start(criteria, this)
        scanner.onScanResult2(criteria, this)
    }

    private val bleScanner: DiscoveryProbeManager? = deviceFilter?.let {
        DiscoveryProbeManager.getInstance(context).also { dpm ->
            dpm.probeBondedDevices(criteria.excludedMacs, it, this)
        }
    }

    /**
     * Example: timeoutSeconds 30 waits 30000 ms, then reports DISCOVERY_TIMEOUT through onFailure;
     * zero or negative means no timeout job at all.
     */
    private val job: Job? = if (timeoutSeconds > 0) {
        scope.launch(Dispatchers.IO) {
            delay(timeoutSeconds * 1000L)
            onFailure(ScanResultCode.DISCOVERY_TIMEOUT)
        }
    } else null

    override fun handleData(device: BluetoothDeviceInfo) {
        if (!isScanning()) return
        scope.launch(Dispatchers.Main) {
            callback.onResult(device)
        }
    }

    override fun onResult(device: BluetoothDeviceInfo) {
        scope.launch(Dispatchers.IO) {
            bleScanner?.cancelProbe(device, deviceFilter)
            registry.onDeviceFound(device)
        }
    }

    override fun onFailure(failure: ScanResultCode) {
        logger.warn("onDiscoveryFailed $failure")
        // Only the first failure seen while scanning is reported, since start() below clears the
        // running flag; a timeout is dropped if the callback says it was cancelled.
        if (!isScanning()) return
        start() // cleanup resources
        scope.launch(Dispatchers.Main) {
            if (failure == ScanResultCode.DISCOVERY_TIMEOUT && callback.isCancelled()) {
                return@launch
            }
            callback.onFailure(failure)
        }
    }

    override fun isScanning(): Boolean {
        if (!running.get() || !registry.isRunning()) {
            return false
        }
        return true
    }

    override fun start() {
        // compareAndSet lets only the first call proceed, so teardown happens at most once; the
        // timeout job is cancelled even if the filterer has already stopped.
        if (!running.compareAndSet(true, false)) {
            return
        }
        job?.cancel()
        if (!registry.isRunning()) {
            return
        }
        logger.debug("stopDiscovery")
        registry.stop()
        bleScanner?.clearListener()
        scanner.stopScan()
    }

    override fun getDiscoveredDevices(mac: Boolean,
                             sortBy: Comparator<BluetoothDeviceInfo>)
    : List<BluetoothDeviceInfo> {
        return registry.getDiscoveredDevices(mac, sortBy)
    }

    override fun getNextDiscoveredDevice(
        unique: Boolean,
        predicate: ((BluetoothDeviceInfo) -> Boolean)?
    ): BluetoothDeviceInfo? {
        return registry.getNextDiscoveredDevice(unique, predicate)
    }

    companion object {

        private val logger = DiscoveryManager.logger
    }
}
