/*
 * Describes one failure for reporting and offers factories for a file's agent result and for
 * sync-wide errors.
 */
package com.garmin.health

/**
 * A failure of one file of a batch, or of the whole sync when [metadata] is null. [retried] is set
 * when the item stays queued for another attempt; a handled record is a warning, not a failure.
 */
class FailureRecord(
    val metadata: FileKey?,
    val retried: Boolean,
    val error: OperationException,
    val failed: Boolean = true,
) {
    val skipped: Boolean
        get() = error.failure == ErrorCode.SKIPPED

    fun getFileType(): String? = metadata?.dataType

    companion object {
        /**
         * retried copies the status's isSuccess, failed is true for any status but SUCCESS and
         * TREAT_AS_SUCCESS, and a missing exception becomes INTERNAL_ERROR.
         */
        fun create(metadata: FileKey, result: AgentResult) = FailureRecord(
            metadata,
            result.resultStatus.isSuccess,
            result.failureException ?: OperationException(ErrorCode.INTERNAL_ERROR),
            result.resultStatus != TransferOutcome.SUCCESS && result.resultStatus != TransferOutcome.TREAT_AS_SUCCESS,
        )

        fun create(failure: ErrorCode, details: String) = FailureRecord(null, false, OperationException(failure, details))

        /**
         * Same as create but with failed false, so the record counts as handled.
         */
        fun handled(failure: ErrorCode, details: String) =
            FailureRecord(null, false, OperationException(failure, details), failed = false)
    }
}
