package com.garmin.health

import org.slf4j.LoggerFactory

internal class GdiTransferHelper(instance: CoreTransferHelper) : DeviceComponent(instance),
    DeviceEventListener {
    companion object {
        private val logger = LoggerFactory.getLogger("CFT#GdiTransferHelper")
    }

    init {
        val deviceManager = DeviceManager2.requireInstance().deviceManager
        deviceManager.addDeviceEventListener(this)
    }

    override fun onEventC(details: DisconnectionEvent) {
        disconnectDevice(details.deviceProfile)
    }

    /**
     * On connect, a FileTransferManager3 gets a multilink transfer if a communicator exists.
     * Lookup failures are only logged, so the connection event still completes.
     */
    override fun onEventA(details: ConnectionEvent2) {
        val deviceUuid = details.profile.connectionId
        val transferHandler: DeviceFileLister? = getProperty(deviceUuid)
        if ((transferHandler is FileTransferManager3)) {
            try {
                val multiLinkCommunicator =
                    DeviceManager2.requireInstance().get(deviceUuid, MultiLinkCommunicator::class.java)

                if (multiLinkCommunicator != null) {
                    transferHandler.setMultiLinkTransfer(MultilinkFileTransfer(multiLinkCommunicator))
                } else {
                    logger.error("No MultiLinkCommunicator found")
                }
            } catch (e: Exception) {
                logger.error("Failed finding MultiLinkCommunicator", e)
            }
        }

        // Connectivity is notified only when isPairing is true, even though the log text in the
        // other branch says the opposite.
        if (DeviceManager2.requireInstance().deviceManager.isPairing(deviceUuid)) {
            notifyConnectivity(details.profile)
        } else {
            logger.info("Skip connectivity notification for pairing device $deviceUuid")
        }
    }

    override fun createHandler(
        deviceInfo: DeviceInfo,
        manager: CoreTransferManager,
        callbacks: ConnectionCallbacks?
    ): DeviceFileLister {
        // With callbacks present, each event goes to the manager first and then to the callbacks.
        // Without them, the manager listens alone.
        val listener = if (callbacks != null) {
            DualTransferListener(manager, callbacks)
        } else {
            manager
        }
        return FileTransferManager3(listener)
    }

    override fun getProperty(connectionId: String): DeviceFileLister? {
        // Any lookup failure is treated as "no handler", so callers only need to handle null.
        return try {
            DeviceManager2.requireInstance().get(connectionId, DeviceFileLister::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Forwards every callback to both targets in a fixed order: manager, then callbacks.
     */
    private class DualTransferListener(
        private val manager: CoreTransferManager,
        private val callbacks: ConnectionCallbacks
    ) : ConnectionCallbacks {
        override fun onDisconnected() {
            manager.onDisconnected()
            callbacks.onDisconnected()
        }

        override fun onDevicesUpdated(info: MutableList<FileItem>) {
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
