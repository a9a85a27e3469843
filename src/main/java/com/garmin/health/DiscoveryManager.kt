/*
 * Keeps at most one ActiveDiscovery, built from a scanner made by scannerFactory for the criteria
 * plus an optional listener from discoveryProvider, and routes scanning-state and device queries
 * to it. Every read or replacement of the current discovery is synchronized on one lock.
 * startDiscoveryChecked runs a prerequisite check first and reports a failure through the callback
 * instead of scanning.
 */
package com.garmin.health

import android.content.Context
import java.util.Comparator
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DiscoveryManager(
    private val scannerFactory: (DiscoveryCriteria) -> ScanHandler,
    private val discoveryProvider: (() -> BluetoothDeviceListener?)? = null
) : DeviceDiscoverer {

    private val lock = Object()
    private var activeDiscovery: ActiveDiscovery? = null

    override fun isScanning() = synchronized(lock) { activeDiscovery?.isScanning() == true }

    fun startDiscoveryChecked(
        checker: PreReqChecker,
        context: AppHost,
        criteria: DiscoveryCriteria,
        callback: TransferCallback,
        startDelay: Int = 0
    ) {
        // resolve yields null when every prerequisite holds; any other value is logged and passed
        // to onFailure, and no discovery starts.
        val preReqFailure = checker.resolve(context)
        if (preReqFailure != null) {
            logger.warn("cannot start discovery, pre req $preReqFailure not met")
            callback.onFailure(preReqFailure)
            return
        }

        startDiscovery(criteria, callback, startDelay, context.context)
    }

    /**
     * A new discovery replaces any previous one; start() runs first and ends the discovery being
     * replaced (DeviceDiscoverer.start ends a discovery).
     */
    fun startDiscovery(criteria: DiscoveryCriteria, callback: TransferCallback, startDelay: Int = 0, context: Context? = null) = synchronized(lock) {
        start()
        logger.debug("startDiscovery")
        // scannerFactory and discoveryProvider run while the lock is held, and a null provider
        // result is passed on unchanged.
        activeDiscovery = ActiveDiscovery(
                scannerFactory.invoke(criteria),
                callback,
                context,
                criteria,
                startDelay,
                discoveryProvider?.invoke()
        )
    }

    override fun start() = synchronized(lock) {
        activeDiscovery?.start()
        // Gives start a Unit result whether or not a discovery exists.
        Unit
    }

    override fun getDiscoveredDevices(
        forceStop: Boolean,
        comparator: Comparator<BluetoothDeviceInfo>
    ) = synchronized(lock) {
        // With no discovery the null result becomes an empty list, after the lock is released.
        activeDiscovery?.getDiscoveredDevices(forceStop, comparator)
    }.orEmpty()

    override fun getNextDiscoveredDevice(forceStop: Boolean, predicate: (BluetoothDeviceInfo) -> Boolean) = synchronized(lock) {
        activeDiscovery?.getNextDiscoveredDevice(forceStop, predicate)
    }

    companion object {
        const val LOG_PREFIX = "DISC#"
        val logger: Logger = LoggerFactory.getLogger("${LOG_PREFIX}DiscoveryManager")
    }
}
