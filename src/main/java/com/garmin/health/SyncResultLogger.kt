/*
 * Turns batch sync events into readable audit reports for the log and the saver. A STARTED event
 * records the sync priority, and recordDetails buffers terminal per-file records in the meantime.
 * A terminal batch event drains both under one lock and writes a report, split into chunks of
 * about 4000 characters. REJECTED and NO_ITEMS discard the buffer. A report is written only when a
 * STARTED event was seen since the last clear.
 */
package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Collects sync status and file transfer details and writes a summary of each sync to the SLF4J
 * log and to the [saver].
 */
internal class SyncResultLogger(
    private val config: FileTransferManager,
    private val saver: DeviceSyncListener,
) {
    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger("CFT#SyncResult")
    }

    /**
     * Guards currentPriority and pendingDetails; every read and write of either goes through
     * synchronized on this object.
     */
    private val lock = Object()
    /**
     * Null means no STARTED event has arrived since the last clear, so a terminal event then
     * produces no report.
     */
    private var currentPriority: Priority? = null
    private val pendingDetails = ArrayList<FileTransfer2>()

    fun handleStatus(status: BatchTransfer) {
        when (status.event) {
            TransferStatus.STARTED -> {
                synchronized(lock) { currentPriority = status.transferType }
                saver.syncAuditStart(status.device)
            }

            // Buffered details are discarded here so they cannot appear in the next sync's report.
            TransferStatus.REJECTED, TransferStatus.NO_ITEMS -> {
                clearPending()
                // Only rejects whose transfer type has an interval of at least 30 seconds are
                // reported; a type with a 10-second interval is dropped silently.
                if (status.event == TransferStatus.REJECTED && status.transferType.intervalSeconds >= 30) {
                    val message = buildString {
                        append("******************** SYNC REJECT: ${status.transferType} ********************\n")
                        append("IsConnected=${status.connected}\n")
                        append("Overall Reason=${status.failure?.message}\n")
                        append("*****************************************************\n")
                    }

                    LOGGER.info(message)
                    saver.saveSyncAudit(status.device, message, status.event)
                }
            }

            TransferStatus.FAILURE, TransferStatus.INTERRUPTED,
            TransferStatus.SUCCESS,
            -> {
                val list = ArrayList<FileTransfer2>()
                // The priority is read and the buffer copied and cleared inside one lock, so each
                // detail lands in exactly one report. clearPending re-enters the same monitor,
                // which synchronized allows.
                val startedPriority = synchronized(lock) {
                    currentPriority.also { list.addAll(pendingDetails); clearPending() }
                }

                // Without a prior STARTED event nothing is logged, even though the buffered
                // details were already cleared above.
                if (startedPriority != null) {
                    var builder = StringBuilder()
                    builder.append("******************** SYNC STARTED: $startedPriority *******************\n")
                    builder.append("******************** SYNC RESULT: ${status.transferType}: ${status.device.deviceKey()} ********************\n")
                    builder.append("Overall Sync Status=${status.event}\n")
                    if (status.failure != null) {
                        builder.append("Overall Reason=${status.failure?.message}\n")
                    }

                    builder.append("IsConnected=${status.connected}\n")

                    // A destination adds a line only when both its name and its device file path
                    // are non-empty.
                    for (destination in config.uploadDestinations) {
                        val name = destination.name
                        val value = destination.getDeviceFilePath(status.device)
                        if (name.isNotEmpty() && !(value.isNullOrEmpty())) {
                            builder.append("$name=$value\n")
                        }
                    }

                    builder.append("Total Files=${status.totalFiles}: VisibleFailures=${status.countFailedFiles()}\n")

                    // Failures with no file type are listed as GENERAL lines using their error
                    // message.
                    val generalFailures = ArrayList<FailureRecord>()
                    for (failure in status.failedFiles) {
                        if (failure.getFileType() == null) generalFailures.add(failure)
                    }

                    for (failure in generalFailures) {
                        builder.append("GENERAL=${failure.error.message}\n")
                    }

                    for (details in list) {
                        val line = describeDetails(details)
                        // If the builder holds 3950 characters and the line is 60, the total of
                        // 4010 exceeds the limit. The current chunk is then logged only, and a
                        // fresh chunk starts with a SYNC CONTINUED header. Only the final chunk
                        // reaches saveSyncAudit.
                        if ((line.length + builder.length) > 4000) {
                            // The predicate passed is true for every event other than SUCCESS.
                            LOGGER.logWarnOrDebug(
                                builder.toString(), { status.event != TransferStatus.SUCCESS }, false,
                            )

                            builder = StringBuilder()
                            builder.append("******************** SYNC CONTINUED: ${status.transferType} *******************\n")
                        }

                        builder.append(line).append('\n')
                    }

                    builder.append("*****************************************************\n")
                    val message = builder.toString()
                    LOGGER.logWarnOrDebug(message, { status.event != TransferStatus.SUCCESS }, false)
                    saver.saveSyncAudit(status.device, message, status.event)
                }
            }

            else -> Unit
        }
    }

    fun recordDetails(details: FileTransfer2) {
        // Records that are not yet terminal are dropped, so in-progress updates never reach a
        // report.
        if (!details.event.isTerminal) {
            return
        }

        synchronized(lock) { pendingDetails.add(details) }
    }

    private fun clearPending() {
        synchronized(lock) {
            currentPriority = null
            pendingDetails.clear()
        }
    }

    /**
     * Builds a line like "label: type(deflate)/2048B: CACHED - error - metadata". The compression,
     * storage tag and error parts are optional.
     */
    private fun describeDetails(details: FileTransfer2): String {
        var errorMessage: String?
        val builder = StringBuilder()
        builder.append("${details.metadata.direction.label}: ").apply {
            append(details.metadata.dataType.describeFitType())
            if (config.compressionFilter(details.metadata)) {
                append("(deflate)")
            }

            append("/${details.metadata.totalSize}B")
            val resultStatus = details.result?.resultStatus
            // The storage tag is added only for a result that is not retried; a null result or a
            // retryable failure adds nothing.
            if ((resultStatus != null) && !(resultStatus.isSuccess)) {
                // A device-to-phone transfer is tagged ARCHIVED when its type is not GDXml and
                // some destination's storage has excluded flags; otherwise it is CACHED. Other
                // directions are tagged ACKED.
                if (details.metadata.direction == TransferDirection2.DEVICE_TO_PHONE) {
                    append(
                        if ((details.metadata.dataType != "GDXml") && config.uploadDestinations.any { it.storage.excludedFlags.isNotEmpty() }) {
                            ": ARCHIVED"
                        } else {
                            ": CACHED"
                        },
                    )
                } else {
                    append(": ACKED")
                }
            }
        }

        // A null result also passes this check, but it yields a null message, so no error text is
        // appended.
        if (details.result?.resultStatus != TransferOutcome.SUCCESS) {
            val message = details.result?.run {
                errorMessage = failureException?.message
                errorMessage
            }

            if (message != null) {
                builder.append(" - " + message)
            }
        }

        return builder.append(" - " + details.metadata.describe()).toString()
    }
}
