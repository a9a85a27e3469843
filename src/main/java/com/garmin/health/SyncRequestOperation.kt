/*
 * Asks the transfer service to start a sync for one device and suspends until that sync is seen to
 * begin, fail, be cancelled or report progress, for at most 30 seconds. The object registers
 * itself as that device's sync callback when constructed. Those callbacks set `running` and
 * complete the shared `completion` deferred that `execute` awaits. `execute` creates the deferred
 * under a lock, fires the request on a separate IO scope, and polls `running` once a second as a
 * fallback; `reset` clears the per-attempt state afterwards.
 */
package com.garmin.health

import com.garmin.health.sync.SyncException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class SyncRequestOperation(
    deviceAddress: String,
    private val transferManager: () -> SyncService2?,
    wellnessSyncCallbackHandler: DeviceSyncReceiver,
    override val priority: Int
): SyncOperation2("REQUEST", priority), SyncCallback {
    /**
     * Request coroutines run here rather than in the caller's coroutine, so cancelling `execute`
     * does not cancel an in-flight `fetchSyncStatus` call.
     */
    private val scope = CoroutineScope(CoroutineName("SyncRequestOperation") + Dispatchers.IO)

    /**
     * True from `onStart` until `onSuccess`, `onError` or `onCancel`, as reported by the sync
     * receiver.
     */
    private val running: AtomicBoolean = AtomicBoolean(false)
    /**
     * True only while `execute` is handling a request; cleared by `reset`.
     */
    private val requesting: AtomicBoolean = AtomicBoolean(false)
    /**
     * Non-null only during an `execute` attempt, so callbacks arriving outside one find nothing to
     * complete.
     */
    private var completion: CompletableDeferred<Unit>? = null

    init {
        wellnessSyncCallbackHandler.addListener(deviceAddress, this)
    }

    override fun onStart() {
        LOG.debug("SRO: syncStarted")
        running.set(true)

        // Complete the current completion if waiting
        completion?.let {
            LOG.debug("SyncTesting: Sync start registered by sync request operation while waiting...")
            it.complete(Unit)
        }
    }

    /**
     * Reports whether a request is in progress, not whether the device's sync itself is running.
     */
    override fun isRunning(): Boolean {
        return requesting.get()
    }

    override fun onSuccess() {
        LOG.debug("SRO: deviceDisconnected")
        running.set(false)
    }

    override fun onError(error: SyncException) {
        LOG.debug("SRO: syncFailed")
        running.set(false)
        completion?.let { it.complete(Unit) }
    }

    override fun onCancel() {
        LOG.debug("SRO: syncSuccess")
        running.set(false)
        completion?.let { it.complete(Unit) }
    }

    /**
     * Any progress report counts as proof the sync started and releases the waiting `execute`.
     */
    override fun onProgress(progress: Float) {
        completion?.let { it.complete(Unit) }
    }

    override suspend fun execute(progressListener: (Int) -> Unit): SyncOperationResult {
        LOG.debug("Attempting sync request operation...")

        try {
            val tm: SyncService2?
            synchronized(this) {
                requesting.set(true)

                if (running.get()) {
                    LOG.debug("Sync was already running, short-circuiting..")
                    // The `finally` block calls `reset` again on this return, which is harmless
                    // because it only clears state.
                    reset()
                    return SyncOperationResult() // We're already running a sync
                }

                tm = transferManager.invoke()

                completion = CompletableDeferred()
            }

            // If the caller was cancelled, this throws before any request is sent, and `finally`
            // still resets.
            currentCoroutineContext().ensureActive()

            scope.launch {
                    LOG.debug("SyncTesting: Attempting to request sync with Transfer Manager...")
                    if (tm == null) {
                        // Logs inside the scope's coroutine and releases the caller's wait on
                        // completion, leaving the shared scope usable for later requests.
                        if (completion != null) {
                            LOG.error("Transfer manager was null at runtime, device was disconnected")
                            completion?.complete(Unit)
                        }
                        return@launch // Device disconnected
                    }

                    val result = tm.fetchSyncStatus()
                    // NO_ITEMS and REJECTED release the wait at once. STARTED keeps waiting for a
                    // callback or the poll, and any other event waits until the timeout.
                    when (result.event) {
                        TransferStatus.NO_ITEMS, TransferStatus.REJECTED -> {
                            completion?.complete(Unit)
                            LOG.info("SyncTesting: Sync request failed error=${result.failure}, status=${result.event}")
                        }
                        TransferStatus.STARTED -> {
                            LOG.debug("SyncTesting: Sync request succeeded!")
                        }
                        else -> {
                            LOG.error("SyncTesting: Unknown state from sync request: ${result.event}")
                        }
                    }
            }

            // Only wait 30 seconds for the operation to start
            withTimeout(30.seconds) {
                LOG.debug("SyncTesting: Starting periodic progress to wait for sync to start...")
                // This child is also cancelled by the 30-second timeout, which then throws out of
                // `execute`.
                val progressJob = launch {
                    while (isActive) {
                        delay(1.seconds)

                        LOG.debug("SyncTesting: Sync request periodic progress...")

                        if (running.get()) { // Check operation status
                            completion?.complete(Unit)
                        }

                        currentCoroutineContext().ensureActive()
                    }
                }

                LOG.debug("SyncTesting: Awaiting Sync request Completion...")
                // Completing the deferred again later has no effect, so whichever source completes
                // it first wins.
                completion?.await()

                LOG.debug("SyncTesting: Cancelling sync request periodic progress...")
                // Without this, `withTimeout` would wait for the child loop and only return after
                // the full 30 seconds.
                progressJob.cancel()

                LOG.debug("SyncTesting: Sync request completion FINISHED!")
            }

        } finally {
            reset()
        }


        // The same empty result is returned whether the sync started, failed or was already
        // running; only a timeout differs, by throwing.
        return SyncOperationResult()
    }

    private fun reset() {
        requesting.set(false)
        completion = null
    }

    companion object {
        val LOG: GarminLogger = GarminLogger.forClass(SyncRequestOperation::class.java)
    }
}
