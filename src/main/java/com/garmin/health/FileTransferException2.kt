/*
 * Exception carrying an ErrorCode in reason, so callers can branch on the kind of failure instead
 * of the message text. Every constructor ends in the three-argument one, which fills in a default
 * message when none is given.
 */
package com.garmin.health

import java.util.concurrent.CancellationException

public class FileTransferException2 : Exception {

    public enum class ErrorCode {
        FILE_INDEX_NOT_READABLE,

        DATA_REQUESTED_EXCEEDS_FILE_SIZE,

        NOT_ENOUGH_SPACE,

        NOT_SUPPORTED,

        NO_SLOTS_FOR_TYPE,

        NOT_ENOUGH_SPACE_FOR_FILE_TYPE,

        FILE_INDEX_DOES_NOT_EXIST,

        FILE_INDEX_NOT_WRITABLE,

        INVALID_REQUEST,

        NOT_READY,

        CRC_MISMATCH,

        CANCELLED_BY_DEVICE,

        OFFSET_MISMATCH,

        COMPRESSION_ERROR,

        UNEXPECTED_PACKET_COUNTER,

        TIMEOUT,

        CANCELLED_BY_APP,

        TRANSFER_IN_PROGRESS,

        MALFORMED_GFDI_MESSAGE,

        INTERNAL_ERROR,

        CONNECTION_CLOSED
    }

    public val reason: ErrorCode

    public constructor(reason: ErrorCode, message: String) : this(reason, message, null)

    /**
     * A null message becomes "Operation failed: <reason>", e.g. "Operation failed: TIMEOUT".
     */
    public constructor(reason: ErrorCode, message: String?, cause: Throwable?) : super(message ?: "Operation failed: $reason", cause) {
        // Fixed at construction and never null, since every constructor passes a non-null
        // ErrorCode.
        this.reason = reason
    }

    /**
     * Builds the same default text a null message would get, before delegating.
     */
    public constructor(reason: ErrorCode) : this(reason, "Operation failed: $reason")

    /**
     * The message is left null so the reason text is used rather than the cause's: TIMEOUT with an
     * IOException cause reads "Operation failed: TIMEOUT".
     */
    public constructor(
        reason: ErrorCode,
        cause: Throwable
    ) : this(reason, message = null, cause = cause)

    /**
     * A java.util.concurrent.CancellationException cause, which coroutine cancellation also throws
     * on the JVM, maps to CANCELLED_BY_APP. Any other cause maps to INTERNAL_ERROR.
     */
    public constructor(cause: Throwable) : this(
        if (cause is CancellationException) {
            ErrorCode.CANCELLED_BY_APP
        } else {
            ErrorCode.INTERNAL_ERROR
        },
        null,
        cause
    )
}
