/*
 * Waits, with a timeout, for a sync to start or be skipped on a set of connections, listening to
 * transfer statuses. Statuses from startSync and onStatusChange both go through onSyncStatus,
 * which completes with the device once one starts or is skipped, drops connections reporting
 * NO_ITEMS, and completes with null when none remain. awaitSyncResult suspends on that completion
 * and unregisters the listener however it ends.
 */
package com.garmin.health

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import org.slf4j.LoggerFactory

internal class DeviceSyncSession(
    private val address: String? = null,
    private val transferHelper: CoreTransferHelper = CoreTransferHelper.getInstance(),
    tag: String = "",
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(2)
) : ProgressListener12 {

    private val logger = LoggerFactory.getLogger(
        "CFT#${tag}Start${address?.let { "@$it" } ?: ""}")
    private val completion = CompletableDeferred<DeviceInfo?>()
    private val connectionIds = CopyOnWriteArraySet<String>()
    private val statuses = ConcurrentHashMap<String, BatchTransfer>()

    val connections: Collection<String> get() = connectionIds
    fun addConnections(connectionIds: Collection<String>) {
        val added = HashSet<String>(connectionIds)
        for (v in connectionIds) {
            val status = statuses[v]?.event
            // Connections already known to have no items are not tracked, e.g. adding {a, b} with
            // a at NO_ITEMS tracks only b.
            if (status == TransferStatus.NO_ITEMS) added.remove(v)
        }
        this.connectionIds.addAll(added)
        // With nothing left to wait for, the session ends with null at once; otherwise it listens
        // only while still incomplete.
        if (this.connectionIds.isEmpty()) completeSync(null)
        else if (completion.isActive) transferHelper.addListener(this)
    }

    /**
     * complete() is ignored once already completed, but removeListener runs on every call.
     */
    private fun completeSync(device: DeviceInfo?) {
        completion.complete(device)
        transferHelper.removeListener(this)
    }

    fun startSync(device: DeviceInfo, event: TransferStatus, failure: OperationException?) {

        val status = BatchTransfer(
            device, Priority.AUTOMATIC_STANDARD, event, failure
        )
        // Keyed by device name, the same key as the connection ids, so a later status for that
        // name replaces this one.
        statuses[device.name] = status

        logger.debug("Sync request: $event, $failure")
        onSyncStatus(status)
    }

    private fun onSyncStatus(status: BatchTransfer) {
        if (status.isStartedOrSkipped(transferHelper)) {
            completeSync(status.device)
            return
        } else if (status.event == TransferStatus.NO_ITEMS) {
            connectionIds.remove(status.device.name)
        }
        if (connectionIds.isEmpty()) {
            completeSync(null)
        }
    }

    override fun onProgress(progress: BatchProgress) {
    }

    override fun onStatusChange(status: BatchTransfer) {
        if (!status.legacy) {
            // A null address accepts updates from every device; legacy statuses are ignored.
            if (address == null || address == status.device.name) {
                if (connectionIds.contains(status.device.name)) {
                    val s = statuses[status.device.name]
                    if (s != null) {
                        val value = status.event
                        val failure = status.failure
                        logger.debug("onStatusChange: $value, $failure")
                    }
                }
                onSyncStatus(status)
            }
        }
    }

    suspend fun awaitSyncResult(): DeviceInfo? {
        return try {
            withTimeout(timeoutMillis) { completion.await() }
        } catch (e: Exception) {
            // On timeout or cancellation the deferred is failed too, so the session cannot later
            // complete with a device.
            completion.completeExceptionally(e)
            throw e
        } finally {
            transferHelper.removeListener(this)
        }
    }
}
