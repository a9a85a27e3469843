/*
 * Passes transfer progress, transfer status and sync-audit events on to a set of registered
 * listeners, and runs every callback through one shared companion scope on the main dispatcher.
 * Progress and status events start one coroutine per listener. Sync events go only to listeners
 * that also implement DeviceSyncListener, and one coroutine calls them in turn. A listener that
 * throws is logged, and the other listeners still get the event. Since callbacks are posted, every
 * method returns before any listener runs.
 */
package com.garmin.health

import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EventNotifier(
    initialListeners: Set<ProgressListener12> = emptySet()
) : ProgressListener12, DeviceSyncListener {

    /**
     * A copy-on-write set ignores duplicate listeners and lets add or remove run during a dispatch
     * loop, because each loop walks a snapshot of the set.
     */
    val listeners = CopyOnWriteArraySet<ProgressListener12>(initialListeners)

    fun addListener(listener: ProgressListener12) {
        listeners.add(listener)
    }

    fun removeListener(listener: ProgressListener12) {
        listeners.remove(listener)
    }

    override fun syncAuditStart(device: DeviceInfo) {
        // Only listeners that also implement DeviceSyncListener receive sync events. The
        // filtered list is a snapshot, so a listener added after this point misses the event.
        val syncListeners = listeners
            .filterIsInstance<DeviceSyncListener>()

        if (syncListeners.isNotEmpty()) {
            launch {
                for (listener in syncListeners) {
                    try {
                        listener.syncAuditStart(device)
                    } catch (e: Exception) {
                        logger.warn("syncAuditStart listener failed", e)
                    }
                }
            }
        }
    }

    override fun onFileTransferProgress(progress: ProgressUpdate) {
        for (listener in listeners) {
            // This starts one coroutine per listener, so a listener that throws is logged on its
            // own and the other listeners still run.
            launch {
                try {
                    listener.onFileTransferProgress(progress)
                } catch (e: Exception) {
                    logger.warn("onFileTransferProgress listener failed", e)
                }
            }
        }
    }

    override fun onFileTransferStatusChange(details: FileTransfer2) {
        for (listener in listeners) {
            launch {
                try {
                    listener.onFileTransferStatusChange(details)
                } catch (e: Exception) {
                    logger.warn("onFileTransferStatusChange listener failed", e)
                }
            }
        }
    }
    
    override fun onProgress(progress: BatchProgress) {
        for (listener in listeners) {
            launch {
                try {
                    listener.onProgress(progress)
                } catch (e: Exception) {
                    logger.warn("onProgress listener failed", e)
                }
            }
        }
    }

    override fun onStatusChange(status: BatchTransfer) {
        for (listener in listeners) {
            launch {
                try {
                    listener.onStatusChange(status)
                } catch (e: Exception) {
                    logger.warn("onStatusChange listener failed", e)
                }
            }
        }
    }

    override fun saveSyncAudit(device: DeviceInfo, resultContent: String, event: TransferStatus) {
        val syncListeners = listeners
            .filterIsInstance<DeviceSyncListener>()

        if (syncListeners.isNotEmpty()) {
            // Unlike the progress methods, one coroutine calls every sync listener in turn, so the
            // try/catch per listener keeps one failure from skipping the rest.
            launch {
                for (listener in syncListeners) {
                    try {
                        listener.saveSyncAudit(device, resultContent, event)
                    } catch (e: Exception) {
                        logger.warn("saveSyncAudit listener failed", e)
                    }
                }
            }
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger("CFT#EventNotifier")

        /**
         * The scope is created on first use and shared by every EventNotifier instance, and
         * SupervisorJob keeps one failed child from cancelling the others.
         */
        private val scope by lazy {
            CoroutineScope(SupervisorJob() + CoroutineName("EventNotifier"))
        }

        /**
         * Runs [block] on the main dispatcher, logging any exception it throws.
         */
        fun launch(block: () -> Unit) {
            // The block is posted to the main thread, so it runs there later rather than on the
            // caller's thread.
            scope.launch(Dispatchers.Main) {
                try {
                    block()
                } catch (e: Exception) {
                    logger.error("callback failed", e)
                }
            }
        }
    }
}
