/*
 * Runs a reconnect flow each time a registered device connects and offers a static helper that
 * restores a persistent connection. Connection events launch the flow on a private IO scope. The
 * flow checks that the device is not blocked and that bonding is allowed, and it stops if a
 * re-pair is needed. It then saves the device, runs the app hook, sends device info and connects
 * with a handshake, retrying that handshake once. Subclasses can override the re-pair check and
 * the two work hooks.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * A utility class that can be used within a device lifecycle tracker to implement a reconnect flow for devices.
 */
open class BleReconnectTracker : DeviceEventListener {

    companion object {
        private const val TAG = "BleReconnectTracker"
        const val REPAIR_REQUIRED_CODE = 64
        /**
         * The default argument builds a fresh tracker. It is returned so the caller can later pass
         * it to unregister.
         */
        fun register(tracker: BleReconnectTracker = BleReconnectTracker()): BleReconnectTracker {
            DeviceSetupManager.instance.deviceDelegate.registerListener(tracker)
            return tracker
        }

        /**
         * Check if Device-to-App pairing is allowed and restore a persistent connection if it is.
         */
        suspend fun restoreDevice(
            device: DeviceInfo,
            helper: DeviceSetupManager = DeviceSetupManager.instance,
        ) {
            // Returns silently when the helper is not initialized, unlike reconnect, which throws.
            if (!helper.isInitialized) return

            // Disconnects first and then starts a persistent connection for the same name. When
            // bonding is not allowed, nothing happens.
            if (helper.appDelegate.isBondingAllowed(device.name)) {
                helper.deviceDelegate.disconnect(device.name)
                helper.deviceDelegate.startPersistentConnection(
                    device.name
                )
            }
        }
    }

    private val logger by lazy { LoggerFactory.getLogger(DeviceSetupManager.buildTag(TAG)) }
    /**
     * SupervisorJob keeps one failed launch from cancelling the others started on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName(TAG))

    override fun onDeviceConnected(details: ConnectionEvent2) {
        // runCatching swallows every failure, including the IllegalStateException that reconnect
        // throws when the manager is not initialized.
        scope.launch(Dispatchers.IO) {
            runCatching {
                reconnect(details.profile)
            }
        }
    }

    override fun onDeviceDisconnected(details: DisconnectionEvent) {
    }

    override fun onDeviceConnectingFailure(details: DeviceDetails) {}

    /**
     * Call this method before disposing this tracker to stop it from receiving events
     */
    fun unregister() {
        DeviceSetupManager.instance.deviceDelegate.unregisterListener(this)
    }

    /**
     * Attempts a reconnect flow on the given device
     */
    suspend fun reconnect(device: DeviceInfo) {
        // Callers outside onDeviceConnected get this exception directly.
        if (!DeviceSetupManager.instance.isInitialized) {
            throw IllegalStateException("SetupHelper not initialized")
        }
        return runReconnectFlow(device, DeviceSetupManager.instance)
    }

    /**
     * Runs the logic to attempt a BLE reconnect based on the input profile
     */
    suspend fun runReconnectFlow(
        device: DeviceInfo,
        config: DeviceSetupManager,
    ) {

        // Catches failures from isBlocked, isBondingAllowed and requiresRepair, and from the
        // retried handshake. They are logged here instead of being thrown.
        try {
            if (config.appDelegate.isBlocked(device.name)) {
                logger.warn("${device.partNumber}/${device.name} is currently being paired")
                return
            }
            logger.info("***** BLE RECONNECT START ***** ${device.name}")
            if (!config.appDelegate.isBondingAllowed(device.name)) {
                logger.warn("***** BLE RECONNECT ABORT ***** ${device.name} - unrecognized device")
                return
            }

            // The && short-circuits, so requiresRepair runs only when the profiles contain 64. For
            // example, profiles [64] call it, and the default returns false, so the flow goes on.
            val isRepairRequired =
                device.supportedProfiles.contains(REPAIR_REQUIRED_CODE) && requiresRepair(device)

            if (isRepairRequired) {
                logger.warn("***** BLE RECONNECT ABORT ***** ${device.name} - RE-PAIR required")
                return
            }

            // Failures in this step and the next two are only logged, and the flow continues to
            // the handshake.
            runCatching {
                config.appDelegate.saveDevice(device)
            }.onFailure { logger.error("failed saveDevice", it) }

            // apps can augment device details and configuration if needed
            runCatching { doAppHandshakeWork(device) }.onFailure {
                logger.error(
                    "failed doAppHandshakeWork", it
                )
            }

            // sends settings to the device
            runCatching { config.deviceDelegate.onDeviceInfo(device) }.onFailure {
                logger.error(
                    "failed sendGfdiSettings", it
                )
            }

            // If the first handshake fails while the device is still known, it is tried once more.
            // A second failure goes to the catch block. If the device is gone, the first error is
            // rethrown.
            runCatching { config.deviceDelegate.connectWithHandshake(device.name) }.onFailure {
                // rethrow if the connection was lost, otherwise retry the handshake
                if (config.deviceDelegate.getDeviceInfo(device.name) == null) throw it
                config.deviceDelegate.connectWithHandshake(device.name)
            }

            logger.info("***** BLE RECONNECT COMPLETE ***** ${device.name}")
            // Post-handshake work is launched rather than awaited, so this method returns before
            // that work finishes.
            scope.launch(Dispatchers.IO) {
                // apps can run post-reconnect work here
                runCatching { doAppPostHandshakeWork(device) }.onFailure {
                    logger.error("failed doAppPostHandshakeWork", it)
                }
            }

        } catch (exception: Throwable) {
            // A missing device info marks the failure as a lost connection.
            if (config.deviceDelegate.getDeviceInfo(device.name) == null) {
                logger.warn(
                    "***** BLE RECONNECT FAILURE - LOST CONNECTION ***** ${device.name}",
                    exception
                )
            } else {
                logger.warn("***** BLE RECONNECT FAILURE ***** ${device.name}", exception)
            }

        }
    }

    /**
     * The base version logs and always returns false, so the re-pair abort only happens when a
     * subclass returns true.
     */
    protected open fun requiresRepair(device: DeviceInfo): Boolean {
        logger.warn(
            "Device is requesting a re-pair flow because it was factory reset. Some functionality may not work until after re-pair"
        )
        return false
    }

    protected open suspend fun doAppHandshakeWork(device: DeviceInfo) {}

    protected open suspend fun doAppPostHandshakeWork(device: DeviceInfo) {}
}
