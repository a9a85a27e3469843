package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Passes qualifying transfer details to sendDetails and batch statuses to sendStatus,
 * skipping empty batches without failure and legacy batches.
 */
abstract class AnalyticsSender(protected val enabled: Boolean = false) :
    ResponseListener10, ProgressListener12 {
    override fun onFileTransferProgress(progress: ProgressUpdate) {
    }

    override fun onProgress(progress: BatchProgress) {
    }

    /**
     * Transfers are reported only once their latest event is complete.
     */
    override fun onFileTransferStatusChange(details: FileTransfer2) {
        val latestEvent = details.event
        if (!latestEvent.isTerminal) {
            return
        }
        val protoMessage = details.metadata
        // Internal transfers are only reported when enabled
        if (enabled || !protoMessage.hasAdHocLatency()) {
            sendDetails(details)
        }
    }

    /**
     * A batch with no items and no failure has nothing to report, and legacy batches are never
     * reported.
     */
    override fun onStatusChange(status: BatchTransfer) {
        if (status.event == TransferStatus.NO_ITEMS && status.failure == null) {
            return
        }
        val legacySync = status.legacy
        if (legacySync) {
            return
        }
        sendStatus(status)
    }

    /**
     * Implement the method to for sending a single transfer details.
     */
    protected abstract fun sendDetails(details: FileTransfer2)

    /**
     * Implement the method to for sending a batch transfer summary.
     */
    protected abstract fun sendStatus(status: BatchTransfer)

    companion object {
        val logger5: Logger = LoggerFactory.getLogger("CFT#AnalyticsSender")
    }
}
