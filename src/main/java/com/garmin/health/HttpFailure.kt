package com.garmin.health

/**
 * Communication exception that wraps error and status codes of transported communication
 */
class HttpFailure @JvmOverloads constructor(
    cause: Exception? = null,
    message: String? = null,
    private val statusCode: Int? = null,
    private val url: String? = null,
    failure: ErrorCode = ErrorCode.DESTINATION_FAILED,
    private val retryable: Boolean = false
) : OperationException(failure, message, cause), UrlSource {
    /**
     * Null when no status was given; a failure raised before any response carries no code.
     */
    override fun getCode(): Int? = statusCode
    override fun getUrl(): String? = url
    /**
     * Defaults to false, so callers must opt in explicitly to mark a failure as worth retrying.
     */
    fun isRetryable() = retryable
}
