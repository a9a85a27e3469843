/*
 * Collects the outcome of one batch file transfer for a device and turns it into an immutable
 * BatchTransfer. A Builder is made through BuilderFactory.create, which starts it at SUCCESS with
 * no error and no failure records. evaluate, filter or keepFailuresOnly then set the status and
 * error from the failure records. applyFilter passes a builder in a terminal status to
 * FileTransferManager.completeResult, and build copies the fields into the result. build leaves
 * legacy at false.
 */
package com.garmin.health

import org.slf4j.Logger

/**
 * Result of a singular batch operation
 */
data class BatchTransfer(
    val device: DeviceInfo,
    val transferType: Priority,
    val event: TransferStatus,
    val failure: OperationException? = null,
    val failedFiles: List<FailureRecord> = emptyList(),
    val totalFiles: Int = 0,
    val connected: Boolean = true,
    val legacy: Boolean = false,
) {

    class Builder private constructor(
        val device: DeviceInfo,
        val transferType: Priority,
        status: TransferStatus = TransferStatus.SUCCESS,
        var error: OperationException? = null,
        var failures: List<FailureRecord> = emptyList(),
        private val total: Int = 0,
        private val connected: Boolean = true,
    ) {
        /**
         * The setter is private, so only evaluate, markFailed and markSucceeded change the status
         * after construction.
         */
        var status: TransferStatus = status
            private set

        companion object BuilderFactory {
            /**
             * The error stays null, the failure list stays empty and the status stays SUCCESS
             * until evaluate or a mark method runs.
             */
            fun create(type: Priority, device: DeviceInfo, total: Int, connected: Boolean): Builder {
                return Builder(
                    device = device,
                    transferType = type,
                    total = total,
                    connected = connected
                )
            }
        }

        fun build(): BatchTransfer {
            return BatchTransfer(
                device,
                transferType,
                status,
                error,
                failures,
                total,
                connected
            )
        }

        /**
         * Keeps only records that failed or were skipped.
         */
        private object ResultFilter : (FailureRecord) -> Boolean {
            override fun invoke(it: FailureRecord): Boolean {
                return it.failed || it.skipped
            }
        }

        fun filter(predicate: (FailureRecord) -> Boolean) {
            // Records whose failure causesInterrupt are kept whatever the predicate says, so
            // filtering cannot hide an interruption. evaluate then recomputes the status and error
            // from the smaller list and stores that list.
            evaluate(failures.filter { predicate(it) || it.error.failure.causesInterrupt })
        }

        fun keepFailuresOnly() {
            filter(
                predicate = ResultFilter,
            )
        }

        private class ResultOrdinalComparator : Comparator<FailureRecord> {
            override fun compare(o1: FailureRecord, o2: FailureRecord): Int {
                // Orders records by the ordinal of their failure kind, so the kind declared first
                // wins.
                return compareValues(o1.error.failure.ordinal, o2.error.failure.ordinal)
            }
        }

        fun markFailed() {
            status = TransferStatus.FAILURE
        }

        fun markSucceeded() {
            status = TransferStatus.SUCCESS
        }

        fun evaluate(failures: List<FailureRecord>): Builder {
            var newStatus = TransferStatus.SUCCESS
            var cause: OperationException? = null

            // One un-retried interrupting record makes the whole batch INTERRUPTED, ahead of any
            // failed records.
            val interrupted = failures.firstOrNull() { it.error.failure.causesInterrupt && !it.retried }
            if (interrupted != null) {
                newStatus = TransferStatus.INTERRUPTED
                cause = interrupted.error
            } else {
                // Without an interruption, failed records are cut to one per failure kind and
                // sorted by ordinal. The first one supplies the cause. For example, failed kinds
                // with ordinals 3 and 1 give the cause of the ordinal-1 record. With no failed
                // records, the result stays SUCCESS and the error is null.
                failures.filter {
                    it.failed
                }.distinctBy {
                    it.error.failure
                }.sortedWith(
                    ResultOrdinalComparator()
                ).firstOrNull()?.let { fra ->
                    newStatus = TransferStatus.FAILURE
                    cause = fra.error
                }
            }

            // All three fields are overwritten, so an earlier markFailed or markSucceeded is lost.
            status = newStatus
            error = cause
            this.failures = failures
            return this
        }

        fun applyFilter(configuration: FileTransferManager, logger: Logger): Builder {
            // Only terminal statuses are passed on. An exception from completeResult is logged and
            // swallowed, and the builder is returned either way so calls can be chained.
            if (status.isTerminal()) {
                try {
                    configuration.completeResult(this)
                } catch (e: Exception) {
                    logger.error("Failed filterBatchResult", e)
                }
            }
            return this
        }
    }

    /**
     * Counts only failed records that carry metadata. toString instead reports the size of the
     * whole list.
     */
    fun countFailedFiles() = failedFiles.count { it.failed && it.metadata != null }
    override fun toString(): String {
        return StringBuilder().apply {
            if (!legacy) {
                append("BatchTransfer(")
            } else {
                append("LegacyBatchTransfer(")
            }
            append(device.deviceKey())
            append(", $event")
            append(", $transferType")
            if (!connected) {
                append(", DISCONNECTED")
            }
            // The total and failed counts appear only for a terminal event.
            if (event.isTerminal()) {
                append(", total=$totalFiles")
                append(", failed=${failedFiles.size}")
            }
            failure?.let {
                append(", $it")
            }
            append(")")
        }.toString()
    }
}
