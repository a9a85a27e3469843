package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Handles file upload transfer, receiving items from the device as a stream of bytes which are then further processed
 * with the various [DeviceFileRequester]s registered with the transfer agent helper.
 */
internal class UploadTransferJob(
    helper: DeviceConfig,
    coroutineScope: CoroutineScope,
    device: DeviceInfo,
    item: TransferItem,
    queueDelegate: ActiveTransfer.QueueDelegate,
    notificationDelegate: FileTransferNotifier.TransferListener
) : ActiveTransfer(helper, coroutineScope, device, item, queueDelegate, notificationDelegate) {
    companion object {
        @Suppress("MagicNumber")
        internal var timeoutMillis: Long = 25000L

        /**
         * Launches [function] for every element in a supervisor scope, hands the deferred results to [onResults] and
         * waits for all of them to complete. Failures are kept in the returned deferreds and are not thrown.
         */
        internal suspend fun <T, R> Collection<T>.archiveAll(
            function: suspend (T) -> R,
            onResults: (List<Deferred<R>>) -> Unit = {}
        ): List<Deferred<R>> = supervisorScope {
            // Every source runs in its own child coroutine, so one failing or cancelled source
            // does not cancel the others or this scope.
            val deferred = map { async { function(it) } }
            // This runs before any waiting, so the caller can hold the jobs (for example to cancel
            // them) while they are still running.
            onResults(deferred)
            @Suppress("TooGenericExceptionCaught")
            try {
                // awaitAll throws on the first failure, but the caught exception is dropped so all
                // results stay in the returned deferreds.
                deferred.awaitAll()
            } catch (_: Throwable) {
            }
            deferred
        }
    }

    /* Timer to respond to the device before the transfer times out */
    private val timer = Timer()

    /**
     * Deferred jobs processing the file with each file source; cancelled when the transfer fails.
     */
    private var pendingJobs: List<Deferred<Unit>> = emptyList()

    /**
     * Cancels the per-source processing started by performTransfer; before that point the list is
     * empty and nothing is cancelled.
     */
    override fun onFailure(failure: ErrorCode) =
        pendingJobs.forEach { job -> job.cancel(CancellationException("terminate($failure)")) }

    @Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
    override suspend fun performTransfer(progressNotifier: (Long, Long) -> Unit): AgentResult {
        val syncSession: SyncSession
        try {
            val bytesReadFromDevice = item.bytesTransferred
            // A previously read item whose byte count already matches the record size is not read
            // again.
            if (bytesReadFromDevice != item.metadata.totalSize) {
                // read the remaining item data from the device
                readItem(helper.getProperty(device.name), item, progressNotifier)
            } else {
                logger.debug("Skipping transfer from device, ${item.metadata} was previously transferred")
            }
            syncSession =
                item.dataSink ?: throw OperationException(ErrorCode.INTERNAL_ERROR, "No data available for upload: ${item.dataSink}")
            // A session shorter than the file record means the read was incomplete, so the sources
            // never see partial data.
            if (syncSession.size < item.metadata.totalSize) {
                throw OperationException(ErrorCode.DEVICE_FAILED_TRANSFER, "Transferred data was smaller than expected")
            }
        } catch (e: Exception) {
            // Failures before the data is complete are turned into a result from every source and
            // returned, not rethrown; the session is stopped on both paths.
            try {
                return archiveAfterError(e)
            } finally {
                timer.cancel()
                stopSession()
            }
        } catch (e: Throwable) {
            timer.cancel()
            stopSession()
            throw e
        }
        stopSession()

        val uuidsToArchive = hashSetOf<UUID>()
        val allResults = arrayListOf<AgentResult>()

        // If the sources take longer than timeoutMillis, a status response goes to the device once
        // so the transfer is not dropped while processing continues.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // Cancelling inside the task makes this a one-shot timer; the later cancel at
                    // the end of the transfer is then a no-op.
                    timer.cancel()
                    @Suppress("TooGenericExceptionCaught")
                    coroutineScope.launch {
                        try {
                            logger.debug("Upload hasn't completed within 25 seconds. Respond to device anyway to explicitly keep transfer app reservation")
                            // `send` needs coroutine since it is `suspend fun`
                            transferStatusResponder.sendTransferStatusResponse(helper.getProperty(device.name), item, true)
                        } catch (e: Exception) {
                            logger.warn("Failed sendTransferStatusResponse ${e.message}")
                        }
                    }
                }
            },
            timeoutMillis
        )

        // The pending jobs are published before waiting so onFailure can cancel them
        // mid-processing.
        helper.deviceInfo.uploadDestinations.archiveAll({ fileSource ->
            val result = archiveToDestination(fileSource, syncSession)
            if (result != null) {
                if (!result.resultStatus.isSuccess) {
                    // Only sources whose result is not to be retried add their storage UUIDs to
                    // the archive set.
                    uuidsToArchive += fileSource.storage.excludedFlags
                }
                allResults += result
            }
        }, { pendingJobs = it })

        // A single source asking for a reset is enough to reset the session for the next read.
        if (allResults.any(AgentResult::isResetFileRequired)) {
            // at least one agent requires the device to reprogram the file content data
            logger.warn("Uploaded invalid content: Reset file content to reread file next time")
            syncSession.reset()
        }

        if (uuidsToArchive.isNotEmpty()) {
            // With one result the sizes always match a single source's flags, so the mismatch is
            // only logged when there are several results.
            if (allResults.size > 1 && allResults.size != uuidsToArchive.size) {
                logger.info("Item ${item.id} has results for ${allResults.size} agents but only archiving for ${uuidsToArchive.size}")
            }
            archiveFiles(uuidsToArchive)
        }
        // the transfer is done, no status response is needed anymore
        timer.cancel()
        // With no results from any source the empty result is returned.
        return allResults.pickResult(AgentResult.success())
    }

    @Suppress("TooGenericExceptionCaught")
    private fun stopSession() {
        try {
            item.dataSink?.start()
        } catch (_: Exception) {
        }
    }

    /**
     * @param e1 exception that initially caused item to fail
     * @return result picked from the file sources' results for the failure
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun archiveAfterError(e1: Exception): AgentResult {
        val allResults = arrayListOf<AgentResult>()
        val archiveEveryItemId = hashSetOf<UUID>()
        val errorResult = e1.toFailureResult()
        helper.deviceInfo.uploadDestinations.forEach { fileSource ->
            val g2 = applyAgentResult(fileSource, device, item, errorResult, logger)
            if (g2 != null) {
                if (!g2.resultStatus.isSuccess) {
                    archiveEveryItemId += fileSource.storage.excludedFlags
                }
                allResults += g2
            }
        }
        // The device does not know this item, so archiving its flags would target a file the
        // device cannot find; archiving is skipped even if sources failed.
        if ((e1 as? ItemAccessException)?.itemAccessResult == GDIFileAccess.ItemAccessResult.UNKNOWN_ITEM) {
            logger.warn("Skip archive for device unknown item ${item.id}")
        } else if (archiveEveryItemId.isNotEmpty()) {
            logger.warn("Item ${item.id} BT error but archiving for ${archiveEveryItemId.size}")
            archiveFiles(archiveEveryItemId)
        }
        return allResults.pickResult(errorResult)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun archiveToDestination(fileSource: DeviceFileRequester, syncSession: SyncSession): AgentResult? {
        val dataSource = syncSession.outcome
            ?: throw OperationException(ErrorCode.INTERNAL_ERROR, "No data available for upload: $syncSession")
        val result = try {
            // Returning null here means the source takes no part and adds no result.
            if (!fileSource.isFileSyncNeeded(device, item.metadata)) return null
            val loaded = fileSource.requestFilesWithMetadata(device, item, dataSource)
            // replace the status when the failure maps to another one
            TransferFailureMapper.resolveStatus(helper, device, item, loaded.resultStatus, loaded.errorType)
                ?.let { status -> AgentResult(status, loaded.failureException) } ?: loaded
        } catch (e: Exception) {
            (e as? OperationException ?: OperationException(ErrorCode.DESTINATION_FAILED, e)).toFailureResult()
        } finally {
            // The data source is closed whether the request succeeded, failed or the source was
            // skipped; a close failure does not replace the result.
            try {
                dataSource.close()
            } catch (_: Exception) {
            }
        }
        return applyAgentResult(fileSource, device, item, result, logger)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun archiveFiles(uuids: Collection<UUID>) {
        try {
            val controller = helper.getProperty(device.name)
            // Without a connected controller archiving is skipped and only logged; failures never
            // reach the caller.
            if (controller != null) {
                controller.archiveFiles(item.metadata.fileId, uuids)
            } else {
                logger.warn("Unable to archive ${item.metadata} device not connected")
            }
        } catch (e: Exception) {
            logger.error("Failed to archive file ${item.id} with flags $uuids", e)
        }
    }

}
