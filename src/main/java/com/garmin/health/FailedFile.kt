/*
 * Describes a file transfer that failed: an optional file key, whether a retry will follow, and
 * the exception that explains it. The companion factories build one from a bare error code or from
 * an agent result, and the secondary constructor takes a transfer outcome. The derived properties
 * classify the failure for retry and counting decisions.
 */
package com.garmin.health

public data class FailedFile(
    val metadata: FileKey?,
    val willRetry: Boolean,
    val result: OperationException,
) {
    public companion object {
        /**
         * Used when no file is known, so the key is null and no retry follows.
         */
        public fun fromFailure(failure: ErrorCode, details: String): FailedFile {
            return FailedFile(
                null,
                false,
                OperationException(failure, details)
            )
        }

        public fun fromResult(
            metadata: FileKey,
            result: AgentResult,
        ): FailedFile {
            // Uses the result's own exception when it has one; otherwise builds one from its error
            // type, falling back to INTERNAL_ERROR.
            val exception = result.failureException ?: OperationException(
                result.errorType ?: ErrorCode.INTERNAL_ERROR,
                result.message
            )
            return FailedFile(
                metadata,
                result.resultStatus,
                exception
            )
        }
    }

    public constructor(
        metadata: FileKey?,
        status: TransferOutcome,
        result: OperationException
    ) : this(metadata, status.isSuccess, result)

    public val shouldNotRetry: Boolean
        get() = !willRetry

    public fun isFailureCounted(): Boolean {
        // Counted only when a retry will follow and the cause is not a skip or a cancellation. For
        // example, willRetry=true with SKIPPED gives false.
        return !shouldNotRetry && result.failure != ErrorCode.SKIPPED && result.failure != ErrorCode.DEVICE_DISABLED_ITEM && result.failure != ErrorCode.CANCELLED_BY_DEVICE && result.failure != ErrorCode.CANCELLED_BY_APP
    }

    public val isDestinationTimeout: Boolean
        get() = result.failure === ErrorCode.DESTINATION_TIMEOUT
}
