/*
 * Runs one item transfer with a device as a pending operation and coordinates the transfer
 * coroutine, the device's status reports and callers through four CompletableDeferreds that share
 * one SupervisorJob. startTransfer launches executeTransfer in the task's scope. That runs the
 * caller's setup lambda, stores the returned handle as resultCode, runs the transfer lambda with a
 * progress callback, then waits up to timeoutMs for onTransferStatus to release the status signal.
 * failWith fails every pending signal, releases finished and cancels the scope, so cancel, device
 * failure reports and launch errors all end waiters the same way. await merges the transfer and
 * status outcomes into one result, while start only waits for the first progress report or the
 * end.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess.ItemAccessResult
import com.garmin.proto.generated.GDIFileAccess.TransferStatusRequest
import com.garmin.proto.generated.GDIFileAccess.TransferStatusRequest.FailureReason
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class FileTransferTask(
    private val taskName: String,
    private val fileId: UUID,
    priority: Int,
    private val protoRequests: GarminFileAccessClient,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS,
) : PendingOperation {
    companion object {
        /**
         * Thirty seconds; it bounds both start's wait and the wait for the device's status report.
         */
        const val DEFAULT_TIMEOUT_MS = 30000L
    }

    override val uuid: UUID get() = fileId

    private val log: Logger = LoggerFactory.getLogger("FT#TransferTask[$uuid]")

    /**
     * A copy-on-write set lets the self-removing listener leave during onProgress's iteration
     * without a ConcurrentModificationException, because iteration walks a snapshot.
     */
    private val progressListeners = CopyOnWriteArraySet<(numerator: Long, denominator: Long) -> Unit>()

    val scope: CoroutineScope

    override var deadline: Long? = null

    /**
     * finished can be completed by the first progress report, await, failWith or the end of
     * executeTransfer; any later complete call returns false and changes nothing.
     */
    private val resultCodeReady: CompletableDeferred<Int>
    private val transferCompleted: CompletableDeferred<Unit>
    private val statusNotified: CompletableDeferred<Unit>
    private val finished: CompletableDeferred<Unit>

    init {
        // All deferreds are children of this job. Because it is a SupervisorJob, completing one
        // exceptionally does not cancel the scope, so executeTransfer keeps waiting for status
        // after transferCompleted fails. scope.cancel() does cancel any deferred still pending.
        val job = SupervisorJob()
        scope = CoroutineScope(job + Dispatchers.Default + CoroutineName("TransferTask[$uuid]"))
        resultCodeReady = CompletableDeferred(job)
        transferCompleted = CompletableDeferred(job)
        statusNotified = CompletableDeferred(job)
        finished = CompletableDeferred(job)

        // The first progress report also releases waiters on `finished`, then this listener removes itself
        progressListeners.add(object : (Long, Long) -> Unit {
            override fun invoke(numerator: Long, denominator: Long) {
                finished.complete(Unit)
                progressListeners.remove(this)
            }
        })
    }

    /**
     * The zero-length array serves only as a monitor for priority and resultCode.
     */
    private val lock = ByteArray(0)

    override var priority: Int = priority
        get() = synchronized(lock) { field }
        set(value) = synchronized(lock) { field = value }

    var resultCode: Int? = null
        get() = synchronized(lock) { field }
        /**
         * The field is written under the lock, but resultCodeReady is completed outside it; a null
         * value leaves the deferred pending.
         */
        private set(value) {
            synchronized(lock) { field = value }
            if (value != null) {
                resultCodeReady.complete(value)
            }
        }

    /** The position a later transfer of the item may resume from, set when the transfer ends. */
    var offset: Long? = null

    /**
     * Both signals are awaited in turn even if the first fails. A status error wins unless it is a
     * timeout and the transfer also failed. For example, a transfer error X plus a status timeout
     * throws X, while a clean transfer plus a status timeout throws RequestException3("Transfer
     * error", timeout).
     */
    override suspend fun await() {
        var transferError: Exception? = null
        try {
            transferCompleted.await()
        } catch (e: Exception) {
            transferError = e
        }

        var statusError: Exception? = null
        try {
            statusNotified.await()
        } catch (e: Exception) {
            statusError = e
        }

        // Releases any caller suspended in start.
        finished.complete(Unit)

        if (transferError == null && statusError == null) {
            return
        }

        if (statusError != null) {
            if (transferError == null || statusError !is TimeoutCancellationException) {
                throw if (statusError is RequestException3) statusError else RequestException3("Transfer error", statusError)
            }
        }
        if (transferError != null) {
            throw transferError
        }
    }

    /**
     * TransferCancelledException is one of the cases isRecoverable treats as recoverable, so it is
     * only logged as a warning.
     */
    override fun cancel() {
        failWith(TransferCancelledException())
    }

    /**
     * Returns silently after timeoutMs if finished is still pending; withTimeoutOrNull yields null
     * instead of throwing.
     */
    override suspend fun start() {
        withTimeoutOrNull(timeoutMs) {
            finished.await()
        }
    }

    override fun setCompletionListener(listener: (processed: Long, total: Long) -> Unit) {
        progressListeners.add(listener)
    }

    /**
     * Rejects the call once the scope is cancelled. Otherwise it suspends until setup stores the
     * handle, and the stored priority changes only after updatePriority returns.
     */
    override suspend fun setPriorityAsync(newPriority: Int) {
        if (!scope.isActive) throw PriorityUpdateException("Priority update failed: Transfer is already complete")

        val resultCode = try {
            resultCodeReady.await()
        } catch (e: Exception) {
            log.error("Update priority failed", e)
            throw PriorityUpdateException("Priority update failed: ${e.message}")
        }

        protoRequests.updatePriority(resultCode, newPriority)
        priority = newPriority
    }

    /**
     * completeExceptionally does nothing to deferreds that are already complete, so a result that
     * has already arrived is kept. finished completes normally, and cancelling the scope stops the
     * launched coroutine at its next suspension point.
     */
    fun failWith(e: RequestException3) {
        resultCodeReady.completeExceptionally(e)
        transferCompleted.completeExceptionally(e)
        statusNotified.completeExceptionally(e)
        finished.complete(Unit)
        scope.cancel()
    }

    /** Notify about transfer status from device */
    fun onTransferStatus(transferStatus: TransferStatusRequest) {
        // Any failure reason fails the whole task; optional fields that are absent show as null in
        // the log.
        if (transferStatus.hasFailureReason()) {
            val uuid = if (transferStatus.hasUid()) transferStatus.uid.toUuid() else null
            val errorCode = if (transferStatus.hasTransportErrorCode()) transferStatus.transportErrorCode else null
            val providerId = if (transferStatus.hasTransportProviderId()) transferStatus.transportProviderId else null
            val transportStatus = if (transferStatus.hasTransportStatus()) transferStatus.transportStatus else null

            val fail = "Transfer failed: uid=$uuid, status=${transferStatus.failureReason}, code=$errorCode, provider=$providerId, transportStatus=$transportStatus"
            log.error(fail)
            val reason = transferStatus.failureReason
            failWith(FileTransferException(reason, fail))
        } else {
            statusNotified.complete(Unit)
        }
    }

    /**
     * Launches this task of transferring the item.
     * Completes deferred objects as appropriate.
     *
     * @param setup Calls the appropriate proto to set up the transfer and return a TransferItemResponse. Throws on error.
     * @param transfer Handles the actual transfer, throwing on error. Must call progress listener if progress is available.
     * @param onFinished Optional callback after the task complete, success or failure.
     */
    fun startTransfer(
        setup: suspend () -> TransferItemResponse,
        transfer: suspend (response: TransferItemResponse, progress: (numerator: Long, denominator: Long) -> Unit) -> Unit,
        onFinished: (() -> Unit)? = null,
    ) {
        // The catch covers setup errors and the cancellation thrown by ensureActive after a
        // failWith during setup.
        scope.launch {
            try {
                executeTransfer(setup, transfer)
            } catch (e: Exception) {
                // Recoverable errors (cancellation or known device-side failures) are only logged as warnings
                if (isRecoverable(e)) {
                    // A message that already starts with taskName is kept; for example, taskName
                    // "Upload" with message "timeout" logs "Upload timeout".
                    log.warn(e.message?.takeIf { it.startsWith(taskName) } ?: "$taskName ${e.message}")
                } else {
                    log.error("$taskName failed", e)
                }
                failWith(e.toTransferException("$taskName failed"))
            } finally {
                // Cancelling even on success makes scope.isActive false, so later setPriorityAsync
                // calls are rejected. onFinished runs afterwards in every case.
                scope.cancel()
                onFinished?.invoke()
            }
        }
    }

    private suspend fun executeTransfer(
        setup: suspend () -> TransferItemResponse,
        transfer: suspend (response: TransferItemResponse, progress: (numerator: Long, denominator: Long) -> Unit) -> Unit,
    ) {
        // Perform setup like write request or updateSync; translate error to a transfer exception
        val response = try {
            setup()
        } catch (e: Exception) {
            throw e.toTransferException("$taskName failed: Error during setup")
        }
        // Storing the handle completes resultCodeReady and releases waiting setPriorityAsync
        // calls.
        resultCode = response.transferHandle
        scope.ensureActive() // Throws if failWith() was called during setup

        // Run the transfer; on error, still wait for the status notification
        try {
            transfer(response, ::onProgress)
            transferCompleted.complete(Unit)
            log.debug("$taskName transfer completed $resultCode")
        } catch (e: Exception) {
            // Acknowledge error for the failed transfer, but still wait for status
            if (isRecoverable(e)) {
                log.warn("$taskName ${e.message}")
            } else {
                log.error("$taskName transfer failed", e)
            }
            val failure = e.toTransferException("$taskName failed: Error ${e.message}")
            transferCompleted.completeExceptionally(failure)
            // A FileTransferException already carries the device's failure reason, so the status
            // signal fails now instead of waiting timeoutMs; other errors still wait for the
            // device.
            if (failure is FileTransferException) {
                statusNotified.completeExceptionally(failure)
            }
        }

        try {
            // If statusNotified has already failed, await rethrows that error, and the generic
            // catch only logs it.
            withTimeout(timeoutMs) {
                statusNotified.await()
            }
        } catch (e: TimeoutCancellationException) {
            log.error("$taskName failed: device did not send status notification")
            // Records the timeout in statusNotified so that await sees a
            // TimeoutCancellationException.
            statusNotified.completeExceptionally(e)
        } catch (e: Exception) {
            log.error("$taskName failed", e)
        }

        finished.complete(Unit)
    }

    /**
     * Listener exceptions are logged and swallowed, so one failing listener neither skips the
     * others nor aborts the transfer.
     */
    private fun onProgress(numerator: Long, denominator: Long) {
        progressListeners.forEach {
            try {
                it(numerator, denominator)
            } catch (e: Exception) {
                log.error("Progress listener threw exception: ${e.message}")
            }
        }
    }

    /**
     * Checks the exception itself, then its cause, and only then wraps it; an exception whose
     * cause is a RequestException3 yields that cause.
     */
    private fun Exception.toTransferException(errMsg: String): RequestException3 =
        this as? RequestException3 ?: this.cause as? RequestException3 ?: RequestException3(errMsg, this)

    /**
     * Only the log level depends on this result; the task fails either way.
     */
    private fun isRecoverable(e: Exception): Boolean {
        if (e !is RequestException3) {
            return false
        }
        if (e is TransferCancelledException) {
            return true
        }

        if (e is ItemAccessException) {
            return when (e.itemAccessResult) {
                ItemAccessResult.ITEM_TYPE_NOT_SUPPORTED,
                ItemAccessResult.UNKNOWN_ITEM,
                ItemAccessResult.NO_AVAILABLE_RESOURCES,
                ItemAccessResult.NO_SPACE,
                -> true

                else -> false
            }
        }

        if (e is FileTransferException) {
            return when (e.reason) {
                FailureReason.ITEM_DELETED,
                FailureReason.HIGHER_PRIORITY_REQUEST_RECEIVED,
                FailureReason.CANCELLED_BY_CLIENT,
                FailureReason.CANCELLED_BY_DEVICE,
                -> true

                else -> false
            }
        }
        return false
    }
}
