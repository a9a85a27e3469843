package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

data class AgentResult(
  val resultStatus: TransferOutcome,
  val failureException: OperationException? = null
) {
  val errorType: ErrorCode? = this.failureException?.failure
  val message: String? = failureException?.detail

  /**
   * Lets callers pass only a code; the exception is built from it.
   */
  constructor(status: TransferOutcome, failure: ErrorCode) : this(status, OperationException(failure))

  /**
   * Whether this result indicates agent execution can be retried.
   */
  val isRetryable: Boolean
    get() {
      // A result without an error code has nothing to retry, including a success.
      if (this.errorType == null) {
        return false
      }
      // Certain exceptions are never retryable
      failureException?.apply {
        // Check for a 429
        findErrorCode()?.apply {
          // A 429 anywhere in the exception is never retried, whatever the error code says.
          if (this == 429) {
            return false
          }
        }
        // Check if any WrappedException is in the stack
        if (findCause(WrappedException::class.java) != null) {
          return false
        }
        // Check for an ItemAccessException with no supported transport or a FileTransferException with a failed transport
        cause.apply {
          if (this is ItemAccessException && this.itemAccessResult == GDIFileAccess.ItemAccessResult.NO_SUPPORTED_TRANSPORT) {
            return false
          }
          if (this is FileTransferException && this.reason == GDIFileAccess.TransferStatusRequest.FailureReason.TRANSPORT_FAILED) {
            return false
          }
        }
      }
      // With no blocking condition found, the error code decides.
      return this.errorType.isRetryable
    }

  /**
   * Whether the file which was transported to the device should be reset.
   *
   * @return `true` if the status is retryable and the exception is a retryable [HttpFailure]
   */
  val isResetFileRequired: Boolean
    get() = resultStatus.isSuccess && this.failureException is HttpFailure && this.failureException.isRetryable()

  companion object {

    /**
     * Create a successful Result
     */
    fun success() = AgentResult(TransferOutcome.SUCCESS)

    /**
     * Create a non-retryable error Result with the Exception
     */
    fun noRetryFailure(ex: OperationException) = AgentResult(
      TransferOutcome.NO_RETRY_FAILURE,
      ex
    )

    /**
     * Create an error Result with the Exception and TransferOutcome
     */
    fun resultFromException(
      ex: OperationException,
      status: TransferOutcome = TransferOutcome.NON_BLOCKING_FAILURE
    ) = AgentResult(status, ex)

    /**
     * Create a non-retryable error Result with the Error and message
     */
    fun failure(
      failure: ErrorCode,
      message: String? = null
    ) = noRetryFailure(OperationException(failure, message))

    /**
     * Create an error Result with the Error, message, and TransferOutcome
     */
    fun failureWithStatus(
      failure: ErrorCode,
      message: String? = null,
      status: TransferOutcome = TransferOutcome.NON_BLOCKING_FAILURE
    ) = resultFromException(OperationException(failure, message), status)
  }

  override fun toString(): String {
    // The exception and reset flag are shown only when present, keeping success output short.
    val errorClause = failureException?.let {", ex=$failureException" } ?: ""
    val statusClause = if (isResetFileRequired) ", resetFile=true" else ""
    return "AgentResult(status=$resultStatus${errorClause}${statusClause})"
  }
}
