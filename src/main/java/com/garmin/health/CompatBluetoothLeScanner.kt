/*
 * Wraps the platform BLE scanner so each scan starts with no OS-level filters, and a wrapping
 * callback checks results against the caller's filters. startScanWithSettings stores one wrapper
 * per caller callback in an identity map under a lock. stopScan and flushScanResults look up that
 * wrapper so they act on the same registration the OS holds. Exceptions thrown by the platform on
 * start are logged and reported to the caller as an internal scan failure. On stop they are only
 * logged.
 */
package com.garmin.health

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.IdentityHashMap

/**
 * Compatibility class that filters scan results locally and locks around the registration of
 * scan callbacks.
 */
internal class CompatBluetoothLeScanner(private val scanner: BluetoothLeScanner) {
    private val lock = Any()
    private val logger: Logger = LoggerFactory.getLogger(BleUtils.buildLogTag("CompatBluetoothLeScanner", this, null))
    /**
     * Keyed by reference identity, so lookups find the wrapper for the exact callback object
     * passed to start. A second start with the same callback replaces the earlier entry.
     */
    private val callbackWrappers = IdentityHashMap<ScanCallback, FilteringScanCallback>()

    private class FilteringScanCallback(
        val callback: ScanCallback,
        private val filters: List<ScanFilter>,
    ) : ScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>?) {
            if (results == null) {
                return
            }

            val filteredResults = ArrayList<ScanResult>()
            for (result in results) {
                if (matchesFilters(result)) {
                    filteredResults.add(result)
                }
            }

            // Empty batches are not forwarded, so a batch in which every result fails the filters
            // produces no callback.
            if (filteredResults.isNotEmpty()) {
                callback.onBatchScanResults(filteredResults)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            callback.onScanFailed(errorCode)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            if (matchesFilters(result)) {
                callback.onScanResult(callbackType, result)
            }
        }

        private fun matchesFilters(result: ScanResult?): Boolean {
            // Results lacking a device or a scan record are dropped before any filter check, even
            // when no filters are set.
            if (result?.device == null || result.scanRecord == null) {
                return false
            }

            // An empty filter list passes everything; otherwise a result passes if any single
            // filter matches.
            if (filters.isNullOrEmpty()) {
                return true
            }
            for (filter in filters) {
                if (filter.matches(result)) {
                    return true
                }
            }
            return false
        }
    }

    fun startScan(scanCallback: ScanCallback) {
        startScanWithSettings(emptyList(), ScanSettings.Builder().build(), scanCallback)
    }

    fun startScanWithSettings(
        filters: List<ScanFilter>,
        settings: ScanSettings,
        scanCallback: ScanCallback,
    ) {
        val filteringCallback = FilteringScanCallback(scanCallback, filters)
        // The wrapper is stored before the OS call so a later stopScan or flushScanResults
        // resolves the same wrapper object the OS was given.
        synchronized(lock) { callbackWrappers[scanCallback] = filteringCallback }
        try {
            // Always pass an empty scan filter list to the OS; results are filtered by the wrapper.
            scanner.startScan(emptyList(), settings, filteringCallback)
        } catch (e: NullPointerException) {
            logger.warn("Suppressing NPE from Android stack", e)
            scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        } catch (e: Exception) {
            logger.warn("Suppressing exception from Android stack", e)
            scanCallback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR)
        }
    }

    fun stopScan(scanCallback: ScanCallback) {
        val filteringCallback: FilteringScanCallback?
        synchronized(lock) { filteringCallback = callbackWrappers[scanCallback] }
        // A callback never passed to startScanWithSettings has no wrapper, so stopping it does
        // nothing.
        if (filteringCallback != null) {
            try {
                scanner.stopScan(filteringCallback)
            } catch (e: NullPointerException) {
                logger.warn("Suppressing NPE from Android stack", e)
            } catch (e: Exception) {
                logger.warn("Suppressing exception from Android stack", e)
            }
        }
    }

    fun flushScanResults(scanCallback: ScanCallback) {
        val filteringCallback: FilteringScanCallback?
        synchronized(lock) { filteringCallback = callbackWrappers[scanCallback] }
        if (filteringCallback != null) {
            scanner.flushPendingScanResults(filteringCallback)
        }
    }
}
