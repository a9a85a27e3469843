/*
 * Turns an exception raised during a file transfer into an AgentResult that pairs a
 * TransferOutcome with an OperationException. It also decides whether a failed request should
 * restart from the beginning or without compression. mapFailure logs the exception and starts from
 * a direction-based error code and NON_BLOCKING_FAILURE. It then narrows both by exception type,
 * and resolveStatus may raise the outcome to FILE_TYPE_BLOCKING_FAILURE. restartOptions works
 * separately and returns null when no restart applies.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess
import java.util.concurrent.CancellationException
import org.slf4j.Logger

/**
 * Maps recognized exceptions thrown from transfer errors to final task status
 */
internal object TransferFailureMapper {
    /**
     * Flags returned by restartOptions; both default to false, and each return in restartOptions
     * sets exactly one of them.
     */
    internal data class RestartOptions(
        val resetOffset: Boolean = false,
        val disableCompression: Boolean = false
    )

    internal fun mapFailure(
        helper: DeviceConfig,
        device: DeviceInfo,
        item: FileTransfer3,
        e: Exception,
        logger: Logger
    ): AgentResult {
        /**
         * The log line holds the item id, exception class, message and, when present, the cause's
         * message.
         */
        val builder = StringBuilder("parseException(${item.id}): ${e::class.java.name}: ${e.message}")
        e.cause?.let {
            builder.append(": ${e.cause?.message}")
        }
        (e as? OperationException)?.let { operationException ->
            findUrl(operationException)?.let { url ->
                val errorCode = operationException.findErrorCode()
                // This line is added only for an OperationException on which findUrl finds a URL.
                builder.append("\n($errorCode) from $url")
            }
        }
        logger.error("$builder")

        // Default outcome unless more specific one is determined
        var errorCode: ErrorCode = errorCodeFor(item, e)
        var status: TransferOutcome = TransferOutcome.NON_BLOCKING_FAILURE
        var opException: OperationException? = null

        /**
         * Source 1 code 2 becomes CorruptFile, source 1 code 1 becomes NO_SPACE, and source 2 code
         * 1 becomes a file-type-blocking DEVICE_DISABLED_ITEM. Any other pair keeps the
         * DataSpecificException, whose failure later replaces errorCode.
         */
        if (e is DeviceSpecificException) {
            opException = DataSpecificException(e.source, e.code)
            if (e.source == 1) {
                when (e.code) {
                    2 -> {
                        opException = CorruptFile()
                    }
                    1 -> {
                        errorCode = ErrorCode.NO_SPACE
                        opException = OperationException(errorCode, "CIQ No Space failure: ${e.message}", e)
                    }
                }
            } else if (e.source == 2) {
                if (e.code == 1) {
                    status = TransferOutcome.FILE_TYPE_BLOCKING_FAILURE
                    errorCode = ErrorCode.DEVICE_DISABLED_ITEM
                    opException = OperationException(errorCode, "SW Update disabled: ${e.message}", e)
                }
            }
        } else if (e is ItemAccessException) {
            // Unknown or unsupported items become NO_RETRY_FAILURE, busy and no-space results
            // change only the code, and any other result keeps the defaults.
            when (e.itemAccessResult) {
                GDIFileAccess.ItemAccessResult.CONFLICTING_PUSH_REQUEST -> {
                    errorCode = ErrorCode.DEVICE_IS_BUSY
                }
                GDIFileAccess.ItemAccessResult.NO_SPACE -> {
                    errorCode = ErrorCode.NO_SPACE
                }
                GDIFileAccess.ItemAccessResult.NO_AVAILABLE_RESOURCES -> {
                    errorCode = ErrorCode.DEVICE_IS_BUSY
                }
                GDIFileAccess.ItemAccessResult.UNKNOWN_ITEM -> {
                    errorCode = ErrorCode.DEVICE_UNKNOWN_ITEM
                    status = TransferOutcome.NO_RETRY_FAILURE
                }
                GDIFileAccess.ItemAccessResult.AMBIGUOUS_DATA_TYPE -> {
                    errorCode = ErrorCode.FILE_NOT_SUPPORTED
                    status = TransferOutcome.NO_RETRY_FAILURE
                }
                GDIFileAccess.ItemAccessResult.ITEM_TYPE_NOT_SUPPORTED -> {
                    errorCode = ErrorCode.FILE_NOT_SUPPORTED
                    status = TransferOutcome.NO_RETRY_FAILURE
                }
                else -> {}
            }
        } else if (e is FileTransferException) {
            // Among these reasons, only ITEM_DELETED changes the outcome, to NO_RETRY_FAILURE; the
            // others change just the error code.
            when (e.reason) {
                GDIFileAccess.TransferStatusRequest.FailureReason.HIGHER_PRIORITY_REQUEST_RECEIVED ->
                    errorCode = ErrorCode.DEVICE_INTERRUPTED
                GDIFileAccess.TransferStatusRequest.FailureReason.ITEM_DELETED -> {
                    errorCode = ErrorCode.CANCELLED_BY_DEVICE
                    status = TransferOutcome.NO_RETRY_FAILURE
                }
                GDIFileAccess.TransferStatusRequest.FailureReason.CANCELLED_BY_DEVICE ->
                    errorCode = ErrorCode.CANCELLED_BY_DEVICE
                GDIFileAccess.TransferStatusRequest.FailureReason.CANCELLED_BY_CLIENT ->
                    errorCode = ErrorCode.CANCELLED_BY_APP
                else -> ErrorCode.DEVICE_FAILED_TRANSFER
            }
        } else if (e is CancellationException) {
            // A cancellation where the item already holds a result returns that result unchanged
            // and skips every later step.
            item.result?.let { timeoutResult ->
                return timeoutResult
            }
            // A null from getProperty for the device name is treated as a lost connection.
            helper.getProperty(device.name)
                ?: run { errorCode = ErrorCode.DEVICE_CONNECTION_LOST }
        } else if (e !is RequestException3 && e !is OperationException) {
            // Exceptions of any type other than the request and operation kinds are logged with
            // their stack trace under INTERNAL_ERROR.
            errorCode = ErrorCode.INTERNAL_ERROR
            logger.error("Task failure $errorCode for ${item.id}", e)
        } else if (e is RequestException3 && helper.getProperty(device.name) == null) {
            errorCode = ErrorCode.DEVICE_CONNECTION_LOST
        } else if (e is OperationException && e.failure == ErrorCode.RESOURCE_UNAVAILABLE &&
            !NetworkUtils.isNetworkAvailable(helper.deviceInfo.context)) {
            // RESOURCE_UNAVAILABLE while no network is available is reported as
            // NETWORK_UNAVAILABLE.
            errorCode = ErrorCode.NETWORK_UNAVAILABLE
            opException = OperationException(errorCode, e)
        }

        /**
         * A replacement exception's own failure code overrides any code chosen above, so the
         * returned code and exception always agree.
         */
        opException?.let {
            errorCode = it.failure
        }

        val resolvedStatus = resolveStatus(helper, device, item, status, errorCode)
        if (resolvedStatus != null) {
            status = resolvedStatus
        }

        /**
         * An incoming OperationException is reused as is, and any other exception is wrapped with
         * the final code.
         */
        val finalException: OperationException =
            opException ?: if (e is OperationException) e else OperationException(errorCode, e)
        return AgentResult(status, finalException)
    }

    internal fun resolveStatus(
        helper: DeviceConfig,
        device: DeviceInfo,
        item: FileTransfer3,
        status: TransferOutcome,
        errorCode: ErrorCode?
    ): TransferOutcome? {
        // Only a retryable status with a non-transient error and peers for the same settings
        // becomes a blocking failure.
        if (status.isSuccess) {
            // For example, a success status with a non-retryable code and a non-empty
            // collectFilterOptions result for the item's settings returns
            // FILE_TYPE_BLOCKING_FAILURE. A null return tells mapFailure to keep the status it
            // passed in.
            if (errorCode != null && !errorCode.isRetryable
                && helper.deviceInfo.collectFilterOptions(item.settings, device).isNotEmpty()
            ) {
                return TransferOutcome.FILE_TYPE_BLOCKING_FAILURE
            }
        }
        return null
    }

    /**
     * INVALID_OFFSET and a modified data source restart from offset zero, and COMPRESSION_FAILED
     * retries without compression.
     */
    internal fun restartOptions(item: FileTransfer3, e: RequestException3, logger: Logger): RestartOptions? {
        if (e is ItemAccessException && e.itemAccessResult == GDIFileAccess.ItemAccessResult.INVALID_OFFSET) {
            logger.warn("Invalid offset for ${item.id}, retry from beginning")
            return RestartOptions(resetOffset=true)
        } else if (e is DataSourceModifiedException) {
            logger.warn("Data source modified while in progress for ${item.id}, retry from beginning")
            return RestartOptions(resetOffset=true)
        } else if (e is FileTransferException && e.reason == GDIFileAccess.TransferStatusRequest.FailureReason.COMPRESSION_FAILED) {
            logger.warn("Compression failed for ${item.id}, retry without compression")
            return RestartOptions(disableCompression=true)
        }
        return null
    }

    private fun errorCodeFor(item: FileTransfer3, e: Exception): ErrorCode {
        // A request failure, whether direct or as the cause, is charged to the device. Otherwise
        // the source is charged when sending phone to device, and the destination for any other
        // direction.
        return if (e is RequestException3 || (e.cause is RequestException3)) {
            ErrorCode.DEVICE_FAILED_TRANSFER
        } else if (item.direction == TransferDirection2.PHONE_TO_DEVICE) {
            ErrorCode.SOURCE_FAILED
        } else {
            ErrorCode.DESTINATION_FAILED
        }
    }
}
