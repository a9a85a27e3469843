/*
 * Task lifecycle states, each flagged as terminal or not, plus a mapping from an agent result to a
 * state.
 */
package com.garmin.health

enum class TaskState(private val terminal: Boolean) {
    QUEUED(false),

    STARTED(false),

    /**
     * REJECTED is not terminal, unlike FAILURE.
     */
    REJECTED(false),

    /**
     * The task failed due to a permanent error of some kind.
     */
    FAILURE(true),

    INTERRUPTED(true),

    SKIPPED(true),

    /**
     * The task was successful.
     */
    SUCCESS(true);

    val isTerminal: Boolean
        get() = terminal

    companion object {
        /**
         * A result with no error type, or with status TREAT_AS_SUCCESS or NO_RETRY_FAILURE,
         * becomes SUCCESS even when an error type is set. Otherwise SKIPPED and
         * DEVICE_DISABLED_ITEM map to SKIPPED. Retryable errors map to INTERRUPTED, or to REJECTED
         * when requeueOnInterrupt is false. Anything else maps to FAILURE.
         */
        fun fromResult(result: AgentResult, requeueOnInterrupt: Boolean = true): TaskState {
            val errorType = result.errorType
            if (errorType == null || result.resultStatus == TransferOutcome.TREAT_AS_SUCCESS || result.resultStatus == TransferOutcome.NO_RETRY_FAILURE) {
                return SUCCESS
            }
            return when {
                errorType == ErrorCode.SKIPPED || errorType == ErrorCode.DEVICE_DISABLED_ITEM -> SKIPPED
                errorType.isRetryable() -> if (requeueOnInterrupt) INTERRUPTED else REJECTED
                else -> FAILURE
            }
        }
    }
}
