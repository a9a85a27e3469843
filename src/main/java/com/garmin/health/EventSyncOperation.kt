/*
 * Turns receiver callbacks into a suspending wait: execute stores a fresh deferred, the callbacks
 * and cancel complete it, and execute clears it and the progress callback when the wait ends. The
 * operation registers itself with the receiver on construction, so an outcome reported before
 * execute, or after it returns, finds no deferred and is dropped.
 */
package com.garmin.health

import com.garmin.health.sync.SyncException
import kotlinx.coroutines.CompletableDeferred

/**
 * Waits for the device's sync to end, as the [DeviceSyncReceiver] reports it for the address, and
 * hands the outcome to [onSyncResult]: true for a successful sync, false for a failed one or a
 * disconnect. Progress reports keep the operation's timeout from running out; a cancel ends the
 * wait as unsuccessful.
 */
internal class EventSyncOperation(
    deviceAddress: String,
    private val onSyncResult: (Boolean) -> Unit,
    wellnessSyncCallbackHandler: DeviceSyncReceiver,
    override val priority: Int
) : SyncOperation2("EVENT", priority), SyncCallback {

    /**
     * Only the first complete() on a deferred counts, so a later callback cannot change a finished
     * result.
     */
    @Volatile
    private var outcome: CompletableDeferred<Boolean>? = null

    @Volatile
    private var progressListener: ((Int) -> Unit)? = null

    init {
        wellnessSyncCallbackHandler.addListener(deviceAddress, this)
    }

    override suspend fun execute(block: (Int) -> Unit): SyncOperationResult {
        LOG.debug("SyncTesting: Awaiting end of event sync...")
        val deferred = CompletableDeferred<Boolean>()
        progressListener = block
        outcome = deferred
        // finally also runs when the await is cancelled; the CancellationException then propagates
        // and onSyncResult is not called.
        val success = try {
            deferred.await()
        } finally {
            outcome = null
            progressListener = null
        }
        LOG.debug("SyncTesting: Event sync finished, success=$success")
        onSyncResult(success)
        return SyncOperationResult()
    }

    override fun isRunning(): Boolean = outcome != null

    override fun cancel(force: Boolean) {
        outcome?.complete(false)
        super.cancel(force)
    }

    override fun onStart() {
        reportProgress()
    }

    override fun onProgress(progress: Float) {
        // Progress is truncated to an Int, so 99.9 reports 99.
        progressListener?.invoke(progress.toInt())
        reportProgress()
    }

    override fun onError(exception: SyncException) {
        outcome?.complete(false)
    }

    override fun onSuccess() {
        // The receiver reports a disconnect here.
        outcome?.complete(false)
    }

    override fun onCancel() {
        // The receiver reports a successful sync here.
        outcome?.complete(true)
    }

    companion object {
        val LOG: GarminLogger = GarminLogger.forClass(EventSyncOperation::class.java)
    }
}
