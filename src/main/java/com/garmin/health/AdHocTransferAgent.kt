/*
 * Routes ad hoc file transfers to one AdHocTransferService per connected device, keyed by device
 * name. Connecting creates the service, but only once a listener callback is registered.
 * Disconnecting drops it. The accept, sync, delivery and retry decisions all look up that
 * per-device service by name. setCallback must therefore run before devices connect, and the
 * channel lambda reads the helper from initialize only when it is invoked.
 */
package com.garmin.health

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AdHocTransferAgent : DownloadRequest, DeviceFileRequester, DeviceEventListener3, ConfigLookup {
    override val name = "AdHocTransferAgent"

    override val handlers: Map<String, NotificationPriority> = emptyMap<String, NotificationPriority>()
    override val storage = FilterOptions(emptySet(), emptySet(), FilterOptions.noDataTypes)
    private val logger: Logger = LoggerFactory.getLogger("CFT#$name")
    override val capabilities = NotificationPriority.SILENT

    private var helper: TransferConnection? = null

    private val services = ConcurrentHashMap<String, AdHocTransferService>()
    private val callback = AtomicReference<ListenerCallback?>(null)

    override fun initialize(helper: TransferConnection) {
        this.helper = helper
    }

    override fun setCallback(callback: DownloadRequest.Callback) {
        // Only the first usable callback sticks, because compareAndSet from null ignores later
        // calls. A callback that is not a ListenerCallback casts to null, so the slot stays open.
        this.callback.compareAndSet(null, callback as? ListenerCallback)
    }

    /**
     * Both conditions must hold: the metadata is flagged ad hoc, and the device's service holds a
     * transfer for this file id. An unknown device gives false.
     */
    override fun accepts(device: DeviceInfo, meta: FileKey): Boolean =
        meta.hasAdHocLatency() && services[device.name]?.hasTransfer(meta.fileId) == true

    // Unlike accepts(), this does not require the metadata to be flagged as ad hoc
    override fun isFileSyncNeeded(device: DeviceInfo, meta: FileKey): Boolean =
        services[device.name]?.hasTransfer(meta.fileId) == true

    override suspend fun requestFilesWithMetadata(
        device: DeviceInfo,
        meta: SettingsProvider,
        out: ByteStream
    ): AgentResult = try {
        // apply returns the service itself, so reaching let means deliverData returned normally
        // and the result is success. A missing service falls through to "Service not found".
        services[device.name]?.apply {
            deliverData(meta.settings.fileId, out)
        }?.let {
            AgentResult.success()
        } ?: AgentResult.failure(ErrorCode.AGENT_INTERNAL_ERROR, "Service not found")
    } catch (e: Throwable) {
        logger.error("Failed to write data", e)
        // Any Throwable becomes a no-retry failure. A throwable that is not an Exception, such as
        // an Error, leaves the cause null.
        AgentResult.noRetryFailure(OperationException(ErrorCode.DESTINATION_FAILED, "Failed to write data", e as? Exception))
    }

    override fun findEntry(connectionId: String): Transmitter? = services[connectionId]
    override suspend fun listFiles(device: DeviceInfo, paginate: Boolean) = emptyList<Pair<FileKey, DataSource3>>()
    override suspend fun acknowledgeFile(device: DeviceInfo, meta: FileKey, exception: OperationException?) = Unit
    override fun handleException(
        device: DeviceInfo,
        meta: FileKey,
        result: AgentResult
    ): AgentResult? {
        val e = result.failureException
        // When the service reports it can retry this file for the exception, the result is a
        // noRetryFailure carrying that same exception. Results without an exception, or for
        // unknown devices, take the interface default.
        return if (e != null && services[device.name]?.canRetry(meta.fileId, e) == true) {
            AgentResult.noRetryFailure(e)
        } else {
            super<DownloadRequest>.handleException(device, meta, result)
        }
    }

    override fun onDeviceRemoved2(device: DeviceInfo) {
        // Removal only fails the service's non-retryable transfers; the map entry stays until
        // disconnect.
        services[device.name]?.failNonRetryable()
    }

    override fun onDeviceDisconnected(device: DeviceInfo) {
        services.remove(device.name)
        logger.info("onDeviceRemoved(${device.name})")
    }

    override fun onDeviceConnected(device: DeviceInfo) {
        logger.info("onDeviceAdded(${device.name})")
        val callback = this.callback.get()
        if (callback != null) {
            // putIfAbsent keeps an existing service on a repeated connect, so its transfers
            // survive.
            services.putIfAbsent(
                device.name,
                AdHocTransferService(device, callback, {
                    helper?.openChannel(device.name)?.activeRequest
                })
            )
        } else {
            logger.error("Failed to create AdHocService(${device.name}) since DownloadSourceChange unavailable")
        }
    }
}
