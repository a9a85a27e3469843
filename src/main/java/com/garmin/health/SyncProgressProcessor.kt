/*
 * Coordinates one device's sync by holding at most one SyncStrategy over the given operations,
 * created on demand by requestSync or when a batch transfer status shows a sync began in the
 * background, and cleared by a lambda handed to that strategy. Sync lifecycle callbacks are logged
 * and relayed to each current SyncListener by posting onto the handler; completion and failure
 * also pass per-operation results to the audit callback and to listeners. A coroutine mutex guards
 * creating and reusing the strategy.
 */
package com.garmin.health

import android.os.Handler
import com.garmin.health.sync.SyncCompletion
import com.garmin.health.sync.SyncException
import com.garmin.health.sync.SyncListener
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class SyncProgressProcessor(
    private val operations: List<TimedTask>,
    private val handler: Handler,
    private val device: Device,
    private val transferManager: () -> SyncService2?,
    private val syncListenerProvider: Supplier<Set<SyncListener>>,
    private val auditCallback: ((String, SyncOperationResult) -> Unit)? = null
) : CoroutineScope, ProgressListener12, SyncCallback4 {

    /**
     * The context holds only a name, so launch runs on Dispatchers.Default and the launched
     * coroutines have no parent job.
     */
    override val coroutineContext: CoroutineContext = CoroutineName("SyncProgressProcessor")
    private val mutex = Mutex()

    private var syncStrategy: SyncStrategy<SyncCompletionFuture>? = null

    override fun onProgress(progress: BatchProgress) = Unit

    override fun onStatusChange(status: BatchTransfer) {
        // Matches by comparing the status device's name with this device's address; only STARTED,
        // NO_ITEMS and REJECTED events go on.
        if (status.device.name == device.address()
            && status.event in setOf(
                TransferStatus.STARTED,
                TransferStatus.NO_ITEMS,
                TransferStatus.REJECTED
            )
        ) {
            // Attach to a sync that started in the background.
            launch {
                mutex.withLock {
                    val strat = syncStrategy
                    // When a strategy already exists, for example from requestSync, nothing runs,
                    // so a background status does not start a second run.
                    if (strat == null) {
                        LOG.debug("SyncTesting [${this@SyncProgressProcessor}] : Trying to setup sync strategy for sync that started in the background...")
                        val started = getOrCreateSyncStrategy()
                        started.run()
                    }
                }
            }
        }
    }

    override fun onSyncStarted() {
        LOG.warn("SYNC STATE: STARTED! | device=${device.address()} unitId=${device.unitId()}", true);
        notifyListeners {
            it.onSyncStarted(device)
        }
    }

    override fun onSyncCompleted(opResults: Map<String, SyncOperationResult>?) {
        LOG.warn("SYNC STATE: COMPLETE! | device=${device.address()} unitId=${device.unitId()}", true);
        notifyListeners {
            it.onSyncComplete(device)
            opResults?.let { listener -> notifyAuditResults(it, listener) }
        }
    }

    override fun onSyncFailed(e: SyncException, opResults: Map<String, SyncOperationResult>?) {
        LOG.warn("SYNC STATE: FAILED! | device=${device.address()} unitId=${device.unitId()}", e, true);
        notifyListeners {
            it.onSyncFailed(device, e)
            opResults?.let { listener -> notifyAuditResults(it, listener) }
        }
    }

    override fun onSyncProgress(percent: Int) {
        LOG.warn("SYNC STATE: PROGRESS=$percent%");
        notifyListeners {
            it.onSyncProgress(device, percent)
        }
    }

    private fun createSyncState(): SyncCompletionFuture {
        return SyncCompletionFuture()
    }

    /**
     * Callers must hold mutex; both callers do, so two threads cannot each create a strategy.
     */
    private fun getOrCreateSyncStrategy(): SyncStrategy<SyncCompletionFuture> {
        LOG.debug("SyncTesting [$this] : getOrCreateSyncStrategy()")

        var strat = syncStrategy
        if (strat == null) {
            LOG.debug("SyncTesting [$this] : current strat was null")
            strat = SyncStrategy(
                operations,
                { createSyncState() },
                this
            ) {
                LOG.debug("SyncTesting [$this] : sync strategy finished, so nulling the current held strategy.")
                // This clears the field without taking the mutex.
                syncStrategy = null
            }
            syncStrategy = strat
        } else {
            LOG.debug("SyncTesting [$this] : Current strat already started...")
        }

        return strat
    }

    fun requestSync(): SyncCompletion? {
        LOG.debug("SyncTesting [$this] : requestSync()")
        // Blocks the calling thread until the mutex is free; run() is called after the lock is
        // released, and it is called again on an existing strategy.
        return runBlocking {
            mutex.withLock {
                getOrCreateSyncStrategy()
            }
        }.run()
    }

    private fun notifyListeners(operation: (SyncListener) -> Unit) {
        for (listener in syncListenerProvider.get()) {
            // Each listener gets its own posted task, and the set is read at call time, so
            // listeners added later miss this event.
            handler.post { operation(listener) }
        }
    }

    private fun notifyAuditResults(
        syncListener: SyncListener,
        listener: Map<String, SyncOperationResult>
    ) {
        // Runs once per listener, so auditCallback fires once per listener per result: 2 listeners
        // and 3 results give 6 calls.
        for ((name, result) in listener) {
            auditCallback?.invoke(name, result)
            // Results with a null auditor reach only auditCallback.
            result.auditor?.apply {
                syncListener.onSyncAuditComplete(
                    device, isAvailable,
                    fileCallable
                )
            }
        }
    }

    internal companion object {
        private val LOG = GarminLogger.forClass(SyncProgressProcessor::class.java)
    }
}
