package com.garmin.health

import android.util.Log
import java.util.EnumSet
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the scanning calls.
 *
 *
 * To use override the methods you need.
 */
public abstract class GarminDeviceScanner {

    private val supportedModels: EnumSet<DeviceModel>

    open var shouldProbeToScan = true

    open var redeliverPreviousScans = false

    /**
     * Default constructor. This will configure the device scanner to scan for all supported devices.
     */
    constructor() {
        supportedModels = EnumSet.allOf(DeviceModel::class.java)
    }

    /**
     * Initializes a device scanner with a list of models to scan for.
     */
    constructor(models: Collection<DeviceModel>?) {
        // An empty set would suppress every scanned device, so an empty or null collection is
        // rejected here; EnumSet.copyOf would also throw on an empty non-EnumSet collection.
        if (models == null || models.isEmpty()) {
            throw IllegalArgumentException("models is null or empty")
        }
        supportedModels = EnumSet.copyOf(models)
    }

    /**
     * Holds a set of devices that have already been scanned to prevent duplicate reporting.
     */
    @JvmField
    protected val scannedAddresses: MutableSet<String> = CopyOnWriteArraySet()

    /**
     * Synchronized so the duplicate check and the dispatch decision for one device are not
     * interleaved with another call; the callback itself runs later in the given scope.
     */
    @Synchronized
    fun checkScannedDevice(device: ScannedDevice, scope: CoroutineScope) {
        // add returns false for an address already seen, so a repeat is only delivered again when
        // redeliverPreviousScans is set. The address is recorded even when the model is
        // unsupported or unknown, so that device is not reported again either.
        if (scannedAddresses.add(device.address) || redeliverPreviousScans) {
            device.deviceModel?.let { deviceModel ->
                if (supportedModels.contains(deviceModel)) {
                    // onScannedDevice runs asynchronously and may finish after this method
                    // returns, on the scope's own threads.
                    scope.launch { onScannedDevice(device) }
                } else {
                    Log.d(
                        "GarminDeviceScanner",
                        String.format(
                            "DEVICE SCANNED BUT SCAN SUPPRESSED [deviceModel=%s, reason=%s]",
                            device.deviceModel,
                            "[Partner App Is Not Scanning For This Model]"
                        )
                    )
                }
            } ?: run {
                Log.d(
                    "GarminDeviceScanner",
                    String.format(
                        "DEVICE SCANNED BUT NOT SUPPORTED [productNumber=%s, reason=%s]",
                        device.productNumber,
                        "[Device model not recognized]"
                    )
                )
            }
        }
    }

    /**
     * Clear the list of scanned devices
     */
    open fun clearScannedDevices() {
        // After clearing, every device may be reported once more.
        scannedAddresses.clear()
    }

    /**
     * Called with the results of the scanning.
     *
     * @param device Result from Ant+ or Bluetooth scanning
     */
    abstract fun onScannedDevice(device: ScannedDevice)

    /**
     * Called with the results of the scanning, scanned devices can be batched by configuring the
     * Bluetooth scanner for batched results. Note that it is possible to get an empty list.
     * If batching is not configured for the Bluetooth scanning then this can be left out of an implementation.
     *
     * @param devices List of all devices from Ant+ or Bluetooth scanning
     */
    open fun onBatchScannedDevices(devices: List<ScannedDevice>) {
        // left blank on purpose
    }

    /**
     * Called whenever the Scanner fails.
     *
     * @param errorCode int representing the error found in the scan.
     */
    abstract fun onScanFailed(errorCode: Int?)

    /**
     * @exclude - not relevant
     */
    fun onServiceDisconnected() {
        // no-op
    }
}
