/*
 * Creates and looks up per-device file-transfer handlers and reacts to connection events from
 * DeviceManager2's device manager, where each instance registers itself when constructed. On
 * connect, a FileTransferManager3 handler found for the device's MAC address gets a
 * MultilinkFileTransfer factory backed by that device's MultiLinkCommunicator. After that,
 * connectDevice runs only for bonded devices. On disconnect, disconnectDevice runs with the
 * event's profile. createHandler builds new handlers, and getProperty fetches existing ones from
 * the DeviceManager2 registry.
 */
package com.garmin.health

import org.slf4j.LoggerFactory

internal class GdiTransferHelper(instance: CoreTransferHelper) : DeviceComponent(instance),
    DeviceEventListener {
    companion object {
        private val logger = LoggerFactory.getLogger("CFT#GdiTransferHelper")
    }

    init {
        val deviceManager = DeviceManager2.requireInstance().deviceManager
        deviceManager.addCallback(this)
    }

    override fun onDeviceDisconnected(details: DisconnectionEvent) {
        disconnectDevice(details.deviceProfile)
    }

    override fun onDeviceConnected(details: ConnectionEvent2) {
        val deviceUuid = details.profile.macAddress
        // The MAC address doubles as the connection id for the lookup. A failed lookup yields
        // null, so the multilink step is skipped.
        val transferHandler: DeviceConnection3? = getProperty(deviceUuid)
        if ((transferHandler is FileTransferManager3)) {
            try {
                val multiLinkCommunicator =
                    DeviceManager2.requireInstance().get(deviceUuid, MultiLinkCommunicator::class.java)

                // A missing communicator is only logged, and the bonding check below runs either
                // way.
                if (multiLinkCommunicator != null) {
                    transferHandler.registerFactory(MultilinkFileTransfer(multiLinkCommunicator))
                } else {
                    logger.error("No MultiLinkCommunicator found")
                }
            } catch (e: Exception) {
                logger.error("Failed finding MultiLinkCommunicator", e)
            }
        }

        // Connectivity is notified only for a device kept with a persistent connection; a device
        // still pairing is skipped.
        if (DeviceManager2.requireInstance().deviceManager.isBonded(deviceUuid)) {
            connectDevice(details.profile)
        } else {
            logger.info("Skip connectivity notification for pairing device $deviceUuid")
        }
    }

    override fun createHandler(
        deviceInfo: DeviceInfo,
        manager: CoreTransferManager,
        callbacks: ConnectionCallbacks?
    ): DeviceConnection3 {
        // With callbacks, every event reaches both the core manager and the caller; without them,
        // the manager alone listens.
        val listener = if (callbacks != null) {
            DualTransferListener(manager, callbacks)
        } else {
            manager
        }
        return FileTransferManager3(listener)
    }

    override fun getProperty(connectionId: String): DeviceConnection3? {
        return try {
            DeviceManager2.requireInstance().get(connectionId, DeviceConnection3::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private class DualTransferListener(
        private val manager: CoreTransferManager,
        private val callbacks: ConnectionCallbacks
    ) : ConnectionCallbacks {
        override fun onDisconnected() {
            manager.onDisconnected()
            callbacks.onDisconnected()
        }

        override fun onDevicesUpdated(info: List<FileInfo>) {
            manager.onDevicesUpdated(info)
            callbacks.onDevicesUpdated(info)
        }

        override fun onError(event: ArchiveEvent) {
            manager.onError(event)
            callbacks.onError(event)
        }

        override fun onStatusChanged(event: ResourceUpdateEvent) {
            manager.onStatusChanged(event)
            callbacks.onStatusChanged(event)
        }
    }

}
