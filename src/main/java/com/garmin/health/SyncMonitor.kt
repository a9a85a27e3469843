package com.garmin.health

import kotlinx.coroutines.delay
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks sync events from a [CoreTransferHelper] so that [awaitSyncsIdle] can wait for syncs to finish.
 *
 * The listener is registered on construction and unregistered by [awaitSyncsIdle] or [unregister].
 *
 * @see [awaitSyncsIdle]
 */
internal class SyncMonitor(
    /** The address of the device to monitor. If null, all devices will be monitored. */
    @Suppress("MemberVisibilityCanBePrivate") private val deviceAddress: String? = null,
    /** The transfer helper to use. Defaults to the shared instance. */
    private val transferHelper: CoreTransferHelper = CoreTransferHelper.getInstance(),
    /** Abstraction of the system clock. */
    private val clock: Clock = Clock.HOLDER.getDefault(),
    /** Use this to provide additional context to the CoreFileTransfer logs. */
    logTag: String = "",
    /** Optional listener to track active syncs. */
    @Suppress("MemberVisibilityCanBePrivate") private val progressListener: ((status: BatchProgress) -> Unit)? = null,
    /** After [timeoutMs] of no sync completion events, [awaitSyncsIdle] will stop waiting. */
    private val timeoutMs: Long = 15_000,
) : ProgressListener12 {
    private val logger: Logger = LoggerFactory.getLogger("CFT#${logTag}Finish${deviceAddress?.let { "@$it" } ?: ""}")

    /** Device address to the time its last sync finished, or 0 while a sync is running. */
    val activeSyncs = ConcurrentHashMap<String, Long>()

    /** Register this listener with Core File Transfer. */
    init {
        transferHelper.addListener(this)
    }

    /** Unregister this listener from Core File Transfer. */
    @Suppress("unused")
    fun unregister() {
        transferHelper.removeListener(this)
    }

    override fun onProgress(progress: BatchProgress) {
        if (deviceAddress != null && deviceAddress != progress.device.name) return
        val tag = activeSyncTag
        val current = tag.get()
        // Only the first device to claim the shared tag gets its progress forwarded; other devices
        // stay silent until the tag is released.
        if (current == progress.device.name || (current == null && tag.compareAndSet(null, progress.device.name))) {
            progressListener?.invoke(progress)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onStatusChange(status: BatchTransfer) {
        if (!status.legacy && (deviceAddress == null || deviceAddress == status.device.name)) {
            logger.debug("Sync event: $status")
            when {
                // status is terminal
                status.event.isTerminal -> {
                    // Records the finish time, which awaitSyncsIdle compares against the timeout.
                    activeSyncs[status.device.name] = clock.timestamp
                    // Releases the tag only if this device held it, so another device's claim is
                    // never cleared.
                    activeSyncTag.compareAndSet(status.device.name, null)
                }
                // sync has started or skipped
                status.isStartedOrSkipped(transferHelper) -> {
                    activeSyncs[status.device.name] = 0L
                    // Claims the tag only when free, so a second device starting later does not
                    // take over progress reporting.
                    activeSyncTag.compareAndSet(null, status.device.name)
                }

                else -> {
                    // task is not yet started/skipped or terminal, so do nothing
                }
            }
        }
    }

    /**
     * Shared by every instance, so progress reporting is tied to one device across all monitors.
     */
    companion object {
        /** Address of the device whose sync progress is currently reported. */
        val activeSyncTag: AtomicReference<String?> = AtomicReference(null)
    }

    /**
     * Suspends until no monitored device has an active sync.
     *
     * It checks every [timeoutMs] milliseconds and returns once every tracked sync finished more than
     * [timeoutMs] milliseconds ago without a new one starting, or once no syncs are tracked.
     *
     * This listener is always unregistered before returning.
     */
    @Suppress("Unused")
    suspend fun awaitSyncsIdle() {
        try {
            do {
                val now = clock.timestamp
                val list = activeSyncs.values.toList()
                // A zero entry marks a running sync, so any running sync keeps the wait going; an
                // empty map never returns here.
                if (list.isNotEmpty() && list.all { it != 0L && it + timeoutMs < now }) {
                    logger.debug("No new syncs started within $timeoutMs ms")
                    activeSyncs.clear()
                    return
                }

                // Sleeping a full timeout between checks means the return comes at least one
                // timeout after the last finish, and up to two.
                delay(timeoutMs)
            } while (activeSyncs.isNotEmpty())

            logger.warn("No active syncs")
        } finally {
            // Unregistering here covers the early return, the normal exit and any thrown failure
            // alike.
            unregister()
        }
    }
}
