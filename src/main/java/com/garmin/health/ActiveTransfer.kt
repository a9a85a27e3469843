/*
 * Runs one queued transfer as a coroutine. start awaits beforeStart, calls onStarted, then run.
 * run calls the subclass's performTransfer, folds a cancellation or exception into a failure
 * result, hands it to the QueueDelegate and reports it before onComplete. readItem and writeItem
 * keep the running device operation in a shared atomic slot, so cancel can stop it and
 * updatePriority can re-prioritise it from another caller.
 */
package com.garmin.health

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The transfer of one queued item: the job base of [SourceLoader] (phone to device) and
 * [UploadTransferJob] (device to phone). The job runs on [coroutineScope]; its result is stored
 * through [QueueDelegate] and reported through [notifications].
 */
internal abstract class ActiveTransfer(
    protected val helper: DeviceConfig,
    protected val coroutineScope: CoroutineScope,
    protected val device: DeviceInfo,
    val item: TransferItem,
    private val queueDelegate: QueueDelegate,
    notificationDelegate: FileTransferNotifier.TransferListener,
) {
    /** The queue side of a transfer: stores its result and knows the other queued items. */
    interface QueueDelegate {
        /** Stores [result] as the result of [item]. */
        fun completeTransfer(item: TransferItem, result: AgentResult) {
            item.updateResult(result)
        }

        /** Called once the job of [item] has ended with [result]. */
        fun onBatchDone(item: TransferItem, result: AgentResult) {
            // run reports item.result when it is set, so whatever an override stores here is what
            // listeners are told; the default stores result unchanged.
            completeTransfer(item, result)
        }

        /** A priority limit when a more important item waits for [item]'s place, else null. */
        fun getItemLimit(item: TransferItem): Int? = null

        fun hasItemAtOrAbove(priority: Int, exclude: UUID?): Boolean = false
    }

    protected val logger: Logger = LoggerFactory.getLogger("CFT#ActiveTransfer@${device.name}")

    val notifications = FileTransferNotifier(notificationDelegate)

    protected val transferStatusResponder = TransferStatusResponder()

    /**
     * Set by start only after launch returns; until then isFinished and awaitJob see no job, and
     * cancel relies on the cancelled flag that run checks first.
     */
    private val job = AtomicReference<Job?>(null)
    private val operation = AtomicReference<PendingOperation?>(null)
    private val cancelled = AtomicBoolean(false)

    val itemId: UUID
        get() = item.id

    /** True once the job has run to its end or was cancelled. */
    val isFinished: Boolean
        get() = cancelled.get() || job.get()?.isCompleted == true

    /** Moves the data of [item]; returns the result of the transfer. */
    protected abstract suspend fun performTransfer(progressNotifier: (Long, Long) -> Unit): AgentResult

    /** Called when the transfer is cancelled with [failure]; nothing to stop by default. */
    protected open fun onFailure(failure: ErrorCode) {}

    /**
     * Launches the job: [beforeStart] runs first (e.g. waiting for an interrupted transfer),
     * [onStarted] once the job runs, [onComplete] after the result was stored and reported.
     */
    fun start(beforeStart: suspend () -> Unit, onStarted: () -> Unit, onComplete: () -> Unit): Job =
        coroutineScope.launch {
            // If beforeStart throws, the job ends here: onStarted, run and onComplete are skipped
            // and no result is stored or reported.
            beforeStart()
            onStarted()
            run()
            onComplete()
        }.also { job.set(it) }

    /** Runs the job and waits for its end. */
    suspend fun startAndAwait() {
        start({}, {}, {}).join()
    }

    suspend fun awaitJob() {
        job.get()?.join()
    }

    private suspend fun run() {
        val result = try {
            // A transfer cancelled before its job got here skips performTransfer and keeps any
            // result already stored on the item, else fails with APP_INTERRUPTED.
            if (cancelled.get()) {
                item.result ?: AgentResult.failure(ErrorCode.APP_INTERRUPTED)
            } else {
                performTransfer { transferred, total ->
                    item.updateElapsedTime(transferred)
                    notifications.reportProgress(item, transferred, total)
                }
            }
        } catch (e: CancellationException) {
            // Caught ahead of the generic branch, so a job cancelled by cancel(false) still stores
            // and reports a result: the item's own one, else APP_INTERRUPTED with the exception's
            // message.
            item.result ?: AgentResult.failure(ErrorCode.APP_INTERRUPTED, e.message)
        } catch (e: Exception) {
            e.toFailureResult()
        }
        // Stored first so the report below can prefer the item's result, which the delegate may
        // have set differently from the computed one.
        queueDelegate.onBatchDone(item, result)
        notifications.notifyTaskResult(this, item.result ?: result)
    }

    /**
     * Stops the transfer on the device and the job. With [interrupt] the job is left to end by
     * itself once the device operation stopped.
     */
    fun cancel(interrupt: Boolean, failure: ErrorCode?) {
        if (!cancelled.compareAndSet(false, true)) return
        logger.debug("cancel(${item.id}, interrupt=$interrupt, $failure)")
        onFailure(failure ?: ErrorCode.CANCELLED_BY_APP)
        // getAndSet(null) hands the operation to exactly one canceller, and runOperation's
        // compareAndSet then finds the slot already empty.
        operation.getAndSet(null)?.cancel()
        if (!interrupt) {
            // The CancellationException ends the job's current suspension; run catches it and
            // still stores and reports a result.
            job.get()?.cancel(CancellationException("cancel($failure)"))
        }
    }

    /** Gives the item the priority it now resolves to and tells the device about it. */
    fun updatePriority() {
        // Pushed to a running operation in its own coroutine so this call never suspends; with no
        // operation running, the next readItem or writeItem reads the new interval.
        item.transferType = helper.resolveItemPriority(item, device)
        operation.get()?.let { op ->
            coroutineScope.launch { op.setPriorityAsync(item.transferType.intervalSeconds) }
        }
    }

    /** The file event of this transfer for [result]; a retryable failure before the batch started is a rejection. */
    fun createResult(result: AgentResult, batchStarted: Boolean): FileTransfer2 {
        val event = TaskState.fromResult(result, batchStarted)
        // Only a terminal event carries item.queuedDuration(), passed as blockSize; every other
        // event leaves it null.
        return FileTransfer2(
            device, item.transferType, item.metadata, event,
            result = result,
            blockSize = if (event.isTerminal) item.queuedDuration() else null
        )
    }

    /** Reads the rest of [item]'s file from the device into its data sink. */
    protected suspend fun readItem(connection: DeviceConnection3?, item: TransferItem, progress: (Long, Long) -> Unit) {
        // The connection is checked before the sink, so a disconnected device reports
        // DEVICE_NOT_CONNECTED even when the sink is missing too.
        connection ?: throw OperationException(ErrorCode.DEVICE_NOT_CONNECTED, "readItem ${item.id}")
        val sink = item.dataSink ?: throw OperationException(ErrorCode.INTERNAL_ERROR, "No data sink for ${item.id}")
        // Reading resumes after the bytes already in the sink: with totalSize 10000 and 4000 bytes
        // stored, the session starts at offset 4000 and asks for 6000.
        val offset = sink.size
        runOperation(
            connection.createFileSession(item.id, item.transferType.intervalSeconds, offset, item.totalSize - offset, sink, false),
            progress
        )
    }

    /** Writes [item]'s data source to the device. */
    protected suspend fun writeItem(connection: DeviceConnection3?, item: TransferItem, progress: (Long, Long) -> Unit) {
        connection ?: throw OperationException(ErrorCode.DEVICE_NOT_CONNECTED, "writeItem ${item.id}")
        val source = item.dataSource ?: throw OperationException(ErrorCode.SOURCE_FAILED, "No data source for ${item.id}")
        runOperation(
            connection.createFileStream(item.id, item.dataType, item.transferType.intervalSeconds, source, false),
            progress
        )
    }

    private suspend fun runOperation(op: PendingOperation, progress: (Long, Long) -> Unit) {
        operation.set(op)
        try {
            op.setCompletionListener { transferred, total -> progress(transferred, total) }
            op.start()
            op.await()
        } finally {
            // compareAndSet leaves the slot alone if cancel already emptied it or another
            // operation has since taken it.
            operation.compareAndSet(op, null)
        }
    }

    /** Answers the device's transfer status request, keeping the transfer's reservation on the device. */
    inner class TransferStatusResponder {
        suspend fun sendTransferStatusResponse(connection: DeviceConnection3?, item: TransferItem, keepReservation: Boolean) {
            // Without keepReservation null is sent instead of the item's interval; with no
            // connection nothing is sent at all.
            connection?.updateFileIndex(item.id, if (keepReservation) item.transferType.intervalSeconds else null)
        }
    }

    /** The result of a transfer that failed with this exception, as its job reports it. */
    protected fun Exception.toFailureResult(): AgentResult =
        TransferFailureMapper.mapFailure(helper, device, item, this, logger)

    companion object {
        /** The job for [item] of the device's transfer manager, by the item's direction. */
        fun create(manager: CoreTransferManager, item: TransferItem): ActiveTransfer =
            start(manager.helper, manager.scope, manager.device, item, manager, manager)

        // Despite its name this only builds the job object; nothing is launched until the
        // instance's start is called.
        fun start(
            helper: DeviceConfig,
            coroutineScope: CoroutineScope,
            device: DeviceInfo,
            item: TransferItem,
            queueDelegate: QueueDelegate,
            notificationDelegate: FileTransferNotifier.TransferListener,
        ): ActiveTransfer = when (item.direction) {
            // PHONE_TO_DEVICE items get a SourceLoader; every other direction gets an
            // UploadTransferJob.
            TransferDirection2.PHONE_TO_DEVICE ->
                SourceLoader(helper, coroutineScope, device, item, queueDelegate, notificationDelegate)
            else ->
                UploadTransferJob(helper, coroutineScope, device, item, queueDelegate, notificationDelegate)
        }
    }
}
