/*
 * Collects per-device transfer events into one answer. notifyEvent completes a shared deferred
 * with the first device that reports STARTED. If instead every name in devices has reported some
 * other status, it completes the deferred with null. awaitSyncStart suspends on that deferred.
 * Only the first completion counts, and later events leave the result unchanged.
 */
package com.garmin.health

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Waits for a background sync to start on one of [devices]. The transfer managers report their
 * sync events through [notifyEvent]; [awaitSyncStart] returns the first device whose sync started,
 * or null once every device reported that its sync did not start.
 */
class SyncStartListener(
    private val connectionId: String?,
    tag: String,
    private val syncStartTimeout: Long,
) {
    private val logger: Logger = LoggerFactory.getLogger("CFT#${tag}Start${connectionId?.let { "@$it" } ?: ""}")
    private val lock = Any()
    private val notStarted = HashSet<String>()
    private val started = CompletableDeferred<DeviceInfo?>()

    /** Names of the devices a sync was requested on. */
    var devices: Set<String> = emptySet()

    fun notifyEvent(device: DeviceInfo, event: TransferStatus, error: OperationException?) {
        logger.debug("notifyEvent(${device.name}, $event, ${error?.message})")
        if (event == TransferStatus.STARTED) {
            started.complete(device)
            return
        }
        synchronized(lock) {
            notStarted += device.name
            // containsAll is true for an empty devices set, so devices must be assigned before
            // events arrive, or the first non-start event ends the wait with null. Example: with
            // devices {a, b}, a reports a failure and the set is not yet covered; b then reports
            // one, notStarted holds both, and the deferred completes with null.
            if (notStarted.containsAll(devices)) {
                started.complete(null)
            }
        }
    }

    /** Throws a timeout exception when no device answered within the sync start timeout. */
    suspend fun awaitSyncStart(): DeviceInfo? = withTimeout(syncStartTimeout) { started.await() }
}
