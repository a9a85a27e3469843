package com.garmin.health

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Ad Hoc queue with only one download task that is managed solely by this queue.
 *
 * @constructor Prepare queue
 *
 * @param helper agent helper and execution context
 * @param batch coordination with other queues
 * @param coroutineScope Structured coroutine scope for this agent
 */
internal class AdHocQueue(
    private val helper: DeviceConfig,
    val batch: RequestBatch,
    private val device: DeviceInfo,
    private val coroutineScope: CoroutineScope,
    private val verbose: Boolean = false,
    private val adHocAgentFunc: () -> DownloadRequest? = { helper.deviceInfo.findAdHocAgent() },
) : ActiveTransfer.QueueDelegate, RequestBatch {

    private data class FailureRecord(
        val item: TransferItem,
        val errorCode: ErrorCode?,
        val exception: Throwable?,
    ) {
        companion object {
            /**
             * Keeps the item's own error type and exception, either of which may be null.
             */
            fun fromResult(item: TransferItem) = item.result.let { FailureRecord(item, it?.errorType, it?.failureException) }

            /**
             * A retryable failure status keeps the recorded result; a missing or other status
             * yields an empty record, which handleFailure treats as no failure.
             */
            fun resultOrRetry(item: TransferItem) = item.result?.resultStatus?.let { if (it.isSuccess) fromResult(item) else null } ?: empty(item)

            fun skipped(item: TransferItem) = FailureRecord(item, ErrorCode.SKIPPED, null)

            fun empty(item: TransferItem) = FailureRecord(item, null, null)

            /**
             * A OperationException's own failure code wins over the result's error type; the
             * result's exception is preferred over the thrown one.
             */
            fun fromException(item: TransferItem, ex: Throwable) = item.result.let { result ->
                val error = if (ex is OperationException) ex.failure else null
                FailureRecord(
                    item,
                    error ?: result?.errorType ?: ErrorCode.AGENT_INTERNAL_ERROR,
                    result?.failureException ?: ex
                )
            }
        }

        // For clearer logging
        override fun toString() = "failure=" + (errorCode ?: "none").toString() + ", ex=" + exception?.message
    }

    private val logger: Logger = LoggerFactory.getLogger("CFT#AdHocQueue@" + device.name)

    private val notifier = FileTransferNotifier.DelegatingTransferListener(device, this, logger, "notifyFileEventAdHoc")

    private val transferLock = JobMutex()
    /** Only one item is active at a time */
    private val activeTransfer = AtomicReference<ActiveTransfer?>(null)

    /** Reason of the latest interruption, if any */
    private val interruptReason = AtomicReference<String?>(null)

    override fun getActiveRequest(): Priority? =
        activeTransfer.get()?.item?.transferType

    /** Indicates whether the queue is actively interrupted */
    val hasInterruptReason: Boolean
        get() = interruptReason.get() != null

    /** Clear a pending interrupt reason */
    fun clearStaleInterrupt() {
        interruptReason.getAndSet(null)?.let {
            logger.debug("Clear stale interrupt: $it")
        }
    }

    // Starting requires the device property and no active request in the coordinating batch.
    private fun canStart() = helper.getProperty(device.name) != null && batch.activeRequest == null

    /** Indicates whether the Ad Hoc agent can handle the given file key. */
    private fun canRetry(key: FileKey) = adHocAgentFunc()?.canHandle(device, key) ?: false

    /** Check before adding to queue */
    private fun canSchedule(item: TransferItem) = item.metadata.hasAdHocLatency() &&
            item.transferType.intervalSeconds <= 36 &&
            canRetry(item.metadata) &&
            canStart()

    /**
     * Schedule the item on this queue.
     *
     * @return Whether the queue has taken the item
     */
    fun scheduleItem(item: TransferItem, scheduleRetry: (TransferItem) -> Unit): Boolean {
        if (!canSchedule(item)) return false

        // A stale interrupt is cleared only when the queue could start right now, so a new item is
        // not skipped because of an old interruption.
        if (canStart()) clearStaleInterrupt()

        coroutineScope.launch {
            // The lock keeps transfers strictly one at a time; launched items wait their turn
            // here.
            transferLock.withLock {
                runTransfer(item, scheduleRetry)
            }
        }
        return true
    }

    /** Actually run the transfer. Record reason for failure */
    private suspend fun runTransfer(item: TransferItem, scheduleRetry: (TransferItem) -> Unit) {
        // Conditions are checked again, since they may have changed while waiting for the lock.
        val record = if (!canStart() || hasInterruptReason) {
            FailureRecord.skipped(item)
        } else {
            logger.info("Ad Hoc ${item.direction.label} started directly for ${item.id}")
            try {
                ActiveTransfer.start(helper, coroutineScope, device, item, this, notifier)
                    .also { transfer ->
                        activeTransfer.set(transfer)
                        if (verbose) logger.debug("activeAdHoc=${transfer.itemId}, ${transfer.item.transferType}")
                        transfer.startAndAwait()
                    }.let {
                        FailureRecord.resultOrRetry(item)
                    }
            } catch (ex: Throwable) {
                FailureRecord.fromException(item, ex)
            } finally {
                // Cleared on every path so activeRequest and interruptCurrentItem never see a
                // finished transfer.
                activeTransfer.set(null)
                if (verbose) logger.debug("activeAdHoc=null")
            }
        }
        if (verbose) logger.debug(record.toString())
        handleFailure(record, scheduleRetry)
    }

    /**
     * Log the outcome of a failed item, remember interruptions and schedule a retry where allowed.
     */
    private fun handleFailure(record: FailureRecord, scheduleRetry: (TransferItem) -> Unit) {
        // A null error code means success or an empty record; nothing is logged or retried.
        if (record.errorCode == null) return // No failure

        val (retry, cause) = when {
            // Without an exception the item was skipped; it is retried only if the agent still
            // accepts its key.
            record.exception == null && canRetry(record.item.metadata) -> true to
                "unable to start new item"
            record.exception == null -> false to
                "no longer relevant to agent"
            else -> {
                // After an exception, retry needs the agent to accept the key and either no status
                // or a retryable one, or another request active in the batch.
                if (canRetry(record.item.metadata) && record.item.result?.resultStatus.let { status ->
                        status == null || status.isSuccess || batch.activeRequest != null
                    }) {
                    true to "task failed: ${record.exception.message}"
                } else {
                    false to "task failed and agent disabled retry: ${record.exception.message}"
                }
            }
        }
        logger.logWarnOrDebug(
            "AdHocRetry=$retry ${record.item.id}: $cause",
            { !retry }
        )

        // Cancellation or an interrupting data source failure records an interrupt, so queued
        // items are skipped until it is cleared; an existing reason is kept.
        if (record.exception is CancellationException ||
            (record.exception is OperationException && record.exception.failure.causesInterrupt)
        ) interruptReason.compareAndSet(null, "runTransfer")

        if (retry) scheduleRetry(record.item)
    }

    /**
     * Interrupt the active item unless [priority] is more urgent than the active one.
     * @return The active transfer, if any
     * @param result Result that contains the error code to use
     */
    @Suppress("SameParameterValue")
    fun interruptCurrentItem(priority: Priority?, result: AgentResult = AgentResult.failureWithStatus(ErrorCode.APP_INTERRUPTED)): ActiveTransfer? =
        activeTransfer.get()?.also { transfer ->
            interruptReason.set("interruptCurrentItem")
            // A larger interval means a less urgent request, so the active item is cancelled only
            // for an equal or less urgent request, or none at all.
            if (priority == null || priority.intervalSeconds >= transfer.item.transferType.intervalSeconds) {
                // The result is reported before cancelling, so listeners see the given error code
                // rather than the cancellation.
                completeTransfer(transfer.item, result)

                transfer.cancel(true, result.errorType)
                logger.debug("cancel active Ad Hoc item ${transfer.itemId} ${result.errorType}")
            } else {
                logger.debug("wait for higher priority Ad Hoc item ${transfer.itemId}")
            }
        }
}
