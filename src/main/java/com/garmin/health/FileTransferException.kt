package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

/**
 * Represents an error reported during an active [FileTransfer].
 *
 * @property reason is a [GDIFileAccess.TransferStatusRequest.FailureReason] indicating the cause.
 */
public class FileTransferException(
    status: GDIFileAccess.TransferStatusRequest.FailureReason,
    message: String,
    cause: Exception? = null,
) : RequestException3(message, cause) {
    /**
     * Lets a caller branch on the failure reason without parsing the message text.
     */
    public val reason: GDIFileAccess.TransferStatusRequest.FailureReason = status

    /**
     * Exceptions for specific [GDIFileAccess.TransferStatusRequest.FailureReason] values.
     */
    public companion object FileTransferExceptionFactory {
        /**
         * Reports a [FileTransferException] when [GDIFileAccess.TransferStatusRequest.FailureReason] is [GDIFileAccess.TransferStatusRequest.FailureReason.COMPRESSION_FAILED].
         */
        public fun compressionFailed(
            message: String,
            cause: Exception? = null,
        ): FileTransferException =
            FileTransferException(
                GDIFileAccess.TransferStatusRequest.FailureReason.COMPRESSION_FAILED,
                message,
                cause,
            )
    }
}
