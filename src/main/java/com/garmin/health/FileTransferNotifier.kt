/*
 * Sends a batch's file transfer events to a TransferListener so that a STARTED event goes out
 * once, before any progress or terminal event of that batch. An atomic flag marks whether the
 * batch has started. The first progress report or terminal result sets the flag, sends STARTED,
 * and then fires the batch start callback with STARTED. Until then, tryReject can report the batch
 * as REJECTED instead. notifyBatchFinished sends the batch details and clears the flag, so the
 * next batch starts afresh. DelegatingTransferListener logs each event and passes it to the
 * response listener while holding a lock on itself.
 */
package com.garmin.health

import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.Logger

internal class FileTransferNotifier(private val delegate: TransferListener) {

    private val batchStarted = AtomicBoolean(false)
    private var batchStartCallback: ((TransferStatus, OperationException?) -> Unit)? = null

    private fun notifyFileStart(item: TransferItem) {
        // compareAndSet lets only the first caller in a batch send STARTED, even when calls race.
        // Later calls do nothing until notifyBatchFinished clears the flag.
        if (batchStarted.compareAndSet(false, true)) {
            delegate.notifyFileStart(item) {
                invokeBatchStartCallback()
            }
        }
    }

    fun setBatchStartCallback(batchStartCallback: (TransferStatus, OperationException?) -> Unit) {
        this.batchStartCallback = batchStartCallback
    }

    fun tryReject(exception: OperationException?): Boolean {
        // Rejection is only possible before STARTED has been sent. After that, the method returns
        // false and does not call the callback.
        if (!batchStarted.get()) {
            batchStartCallback?.invoke(TransferStatus.REJECTED, exception)
            return true
        }
        return false
    }

    private fun invokeBatchStartCallback() {
        batchStartCallback?.invoke(TransferStatus.STARTED, null)
    }

    fun reportDefaultProgress(item: TransferItem) {
        val progressObserver = delegate.activeRequest

        // Progress is sent only while the delegate has an active request.
        if (progressObserver != null) {
            // A size of zero or less falls back to 100000, and the byte count is capped at the
            // total. For example, 250000 bytes of an unknown size are reported as 100000 of
            // 100000.
            val totalSize = if (item.totalSize > 0) item.totalSize else 100000L

            reportProgress(item, minOf(item.bytesTransferred, totalSize), totalSize)
        }
    }

    fun reportProgress(item: TransferItem, bytesTransferred: Long, totalBytes: Long) {
        notifyFileStart(item)

        delegate.notifyFileProgress(item, bytesTransferred, totalBytes)
    }

    fun notifyBatchFinished(details: FileTransfer2) {
        delegate.notifyDetails(details, null)
        batchStarted.set(false)
    }

    fun notifyTaskResult(task: ActiveTransfer, result: AgentResult) {
        val item = task.item

        // The result is built knowing whether STARTED has already been sent for this batch.
        val details = task.createResult(
            result,
            batchStarted.get()
        )

        // Start before terminal events even though this triggers the callback.
        if (details.event.isTerminal) {
            notifyFileStart(item)
        }

        delegate.notifyFile(item, details)
    }

    internal interface TransferListener : RequestBatch {

        val device: DeviceInfo

        fun notifyDetails(
            details: FileTransfer2,
            responseListener: ResponseListener10?
        )

        fun notifyFileProgress(
            item: TransferItem,
            bytesTransferred: Long,
            totalBytes: Long
        ) {
            val progress = ProgressUpdate(
                device,
                item.transferType,
                item.metadata,
                bytesTransferred,
                totalBytes
            )
            item.progress?.onFileTransferProgress(progress)
        }

        fun notifyFile(item: TransferItem, details: FileTransfer2) {
            notifyDetails(details, item.progress)
        }

        /**
         * The default implementation calls onBatchStartedFunc after sending the STARTED event.
         */
        fun notifyFileStart(
            item: TransferItem,
            onBatchStartedFunc: () -> Unit = {}
        ) {
            notifyDetails(
                FileTransfer2(
                    device,
                    item,
                    TaskState.STARTED,
                ),
                item.progress
            )
            onBatchStartedFunc()
        }
    }

    internal open class DelegatingTransferListener(
        override val device: DeviceInfo,
        private val syncStatus: RequestBatch,
        private val logger: Logger,
        private val caller: String = "notifyFileEvent"
    ) : TransferListener, RequestBatch by syncStatus {

        override fun notifyDetails(
            details: FileTransfer2,
            responseListener: ResponseListener10?
        ) {
            CoreTransferManager.run {
                logger.logDetails(
                    caller,
                    details
                )
            }

            if (responseListener != null) {
                // Locking on this listener stops status changes from different threads from
                // reaching the response listener at the same time.
                synchronized(this@DelegatingTransferListener) {
                    responseListener.onFileTransferStatusChange(details)
                }
            }
        }
    }
}
