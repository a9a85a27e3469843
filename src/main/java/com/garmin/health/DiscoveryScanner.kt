/*
 * Runs a Bluetooth LE scan for a caller: onScanResult2 stores the criteria and TransferCallback,
 * then starts the platform scanner with the criteria's filters and scan mode, or reports
 * DISCOVERY_PRE_REQS_NOT_MET_BT when no scanner is available. The shared scanCallback turns scan
 * failures into ScanResultCode reports. It hands each non-null result to a coroutine on the IO
 * dispatcher, which parses it with parseScanResultFunc against the stored criteria and forwards
 * only non-null devices. stopScan stops the platform scan and clears the callback, so later
 * results are dropped.
 */
package com.garmin.health

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import ch.qos.logback.classic.Logger
import com.garmin.device.discovery.DiscoveredDevice
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class DiscoveryScanner(
    private val parseScanResultFunc: (ScanResult, DiscoveryCriteria) -> BluetoothDeviceInfo?
        = DiscoveredDevice.Companion::fromScanResult
) : ScanHandler {

    companion object {
        private val logger: Logger = LogManager.getLogger("DISC#DiscoveryScanner")
    }

    /**
     * SupervisorJob keeps one failed result coroutine from cancelling the scope and the other
     * coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("DiscoveryScanner"))

    private var scanner: CompatBluetoothLeScanner? = null
        /**
         * Created on first access and cached after that; while the adapter or its LE scanner is
         * missing it stays null, logs a warning and is tried again on the next access.
         */
        @Synchronized get() {
            if (field == null) {
                val adapter = BluetoothAdapter.getDefaultAdapter()
                val androidScanner = adapter?.bluetoothLeScanner
                if (androidScanner != null) {
                    field = CompatBluetoothLeScanner(androidScanner)
                } else {
                    logger.warn("Unable to getScanner")
                }
            }
            return field
        }

    override fun getScanCallback() = parseScanResultFunc

    override fun stopScan() {
        logger.debug("stopScan")
        scanner?.stopScan(scanCallback)
        // Result coroutines read callback when they run, so clearing it here means results still
        // queued after the stop deliver nothing.
        callback = null
    }

    override fun onScanResult2(
        criteria: DiscoveryCriteria, callback: TransferCallback
    ) {
        logger.debug("startScan")
        this.criteria = criteria
        this.callback = callback

        scanner?.let {
            it.startScanWithSettings(criteria.getScanFilters(),
                ScanSettings.Builder().apply { setScanMode(criteria.scanMode) }.build(), scanCallback)
        } ?: callback.onFailure(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT)
    }

    private var callback: TransferCallback? = null
    private var criteria: DiscoveryCriteria? = null

    /**
     * Handles results from the [BluetoothLeScanner].
     *
     * This class is a [ScanCallback], which will be called for all scan events.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            val result = ScanResultCode.fromCode(errorCode)
            logger.error("onScanFailed: Error: $result - $errorCode")
            callback?.onFailure(result)
        }

        override fun onScanResult(callbackType: Int, scanResult: ScanResult?) {
            if (scanResult == null) {
                return
            }
            scope.launch(Dispatchers.IO) {
                callback?.let { transferCallback ->
                    transferCallback.onResult(
                        parseScanResultFunc(
                            scanResult, criteria ?: return@launch) ?: return@launch)
                }
            }
        }
    }

}
