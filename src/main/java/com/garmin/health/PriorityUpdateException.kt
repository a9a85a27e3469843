package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess.PriorityUpdateResponse.Status

/**
 * Exception raised when issues arise for update transfer priority for file sync
 */
class PriorityUpdateException private constructor(
    val status: Status?,
    message: String?,
    cause: Exception? = null
) : RequestException3(message, cause) {

    /**
     * Create priority update failure with the given [status]
     */
    constructor(status: Status) : this(status, status.describeStatus())

    /**
     * Create priority update failure with the given [message] and [cause]
     */
    constructor(message: String, cause: Exception? = null) : this(null, message, cause)

    companion object {

        // Builds the message used by the status-only constructor.
        private fun Status.describeStatus(): String =
            when (this@describeStatus) {
                // SUCCESS is not a failure, so building this exception from it throws
                // IllegalStateException.
                Status.SUCCESS -> error("")
                Status.INVALID_PRIORITY -> "Priority update failed: Invalid priority"
                Status.UNKNOWN_TRANSFER -> "Priority update failed: Unknown transfer handle"
            }
    }
}
