package com.garmin.health

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.util.Log
import java.io.IOException

/**
 * Handles the communication between the host and the watch using SCSI commands.
 *
 * This class is responsible for sending and receiving SCSI commands, handling communication errors,
 * and managing command retries. It provides a high-level interface for executing SCSI commands
 * and handles the low-level details of USB communication.
 *
 * @param connection The USB device connection used for communication.
 * @param msInterface The USB interface used for Mass Storage communication.
 * @param bulkInEndpoint The bulk in endpoint used for receiving data from the device.
 * @param bulkOutEndpoint The bulk out endpoint used for sending data to the device.
 */
class UsbScsiCommandLayer(
        private val connection: UsbDeviceConnection,
        msInterface: UsbInterface,
        private val bulkInEndpoint: UsbEndpoint,
        private val bulkOutEndpoint: UsbEndpoint
) {

    /**
     * Data class to hold retry information.
     *
     * @property attempts The current number of retry attempts.
     * @property max The maximum number of retry attempts allowed.
     * @property lastError The last error that occurred during a retry.
     */
    data class Retries(var attempts: Int = 0, val max: Int = MAX_RETRIES, var lastError: Throwable? = null)

    /**
     * Starts at 500 ms and only grows, by 500 ms per retry until it reaches 3000 ms; it is never
     * reset, so later commands on this instance keep the longer timeout.
     */
    private var timeoutMs = INITIAL_TIMEOUT_MS

    init {
        // Send the class-specific control request (0xFE) to the mass storage interface
        val msBackChannelSetAddressBuffer = byteArrayOf(0x00)
        // controlTransfer returns the number of bytes moved or a negative value on failure, so
        // anything other than exactly one byte makes construction fail with IOException rather
        // than a retryable error.
        connection.controlTransfer(
                0xA1,
                0xFE,
                0x00,
                msInterface.id,
                msBackChannelSetAddressBuffer,
                msBackChannelSetAddressBuffer.size,
                timeoutMs
        ).also {
            if (it != msBackChannelSetAddressBuffer.size) {
                throw IOException("Failed to send control point transfer...")
            }
        }
    }

    /**
     * Executes a SCSI command with the specified payload and retry configuration.
     *
     * This function constructs the SCSI command, sends it to the device, and waits for
     * a response. It also handles communication errors and performs retries if necessary.
     *
     * @param scsiCommand The SCSI command to execute
     * @param payload The payload to send with the command (if any)
     * @param retries The retry configuration object
     * @return The decoded response data
     * @throws CodedException If the command fails after all retries
     */
    fun <R : InquiryData, P : BinaryPayload> execute(
            scsiCommand: MessageCodec<R, P>,
            payload: P? = null,
            retries: Retries = Retries(max = MAX_RETRIES)
    ): R {
        // Only CodedException is caught and retried; any other exception from the codecs or USB
        // calls reaches the caller directly.
        try {
            // STEP 1: Build the command using the factory
            val (tag, command) = scsiCommand.encodeCommandBlock(payload)

            // STEP 2: Now try to send the command to the device
            Log.d("ScsiCommandLayer", "Sending SCSI command: ${scsiCommand.javaClass.simpleName}")
            // Logs the full command bytes on every attempt, including retries.
            Log.d("ScsiCommandLayer", "Sending SCSI command bytes: ${command.contentToString()}")
            // A transfer error is kept and reported together with any later CSW failure
            var transferError: CodedException? = null
            // A short write does not throw here; the error is kept and the status wrapper is still
            // read, so the device's reply stays in step with the command.
            connection.bulkTransfer(
                            bulkOutEndpoint,
                            command,
                            0,
                            command.size,
                            timeoutMs
                    ).also { bytesSent ->
                        if (bytesSent != command.size) {
                            transferError = CodedException(
                                    "Command Failed: [${scsiCommand.javaClass.simpleName}] - " +
                                            "bytes sent did not match buffer " +
                                            "[expected=${command.size}, received=$bytesSent]",
                                    retryable = true
                            )
                        }
                    }

            // STEP 3: We sent the command, Now we must pull the response
            // based on the expected response length and the command direction
            val response = ByteArray(scsiCommand.length)
            // If everything looks good so far, read the response
            if (transferError == null) {
                // The data phase is skipped when the command write was short, but decode still
                // runs on the zero-filled response buffer.
                val direction = scsiCommand.direction
                when (direction) {
                    TransferDirection.IN_TO_HOST -> {
                        // Reads exactly scsiCommand.length bytes; a short read is kept as
                        // transferError and the status wrapper is still read.
                        connection.bulkTransfer(
                                        bulkInEndpoint,
                                        response,
                                        0,
                                        response.size,
                                        timeoutMs
                                )
                                .also { bytesSent ->
                                    if (bytesSent != response.size) {
                                        transferError = CodedException(
                                                "Command Failed in Response: " +
                                                        "[${scsiCommand.javaClass.simpleName}] - " +
                                                        "bytes received did not match expected " +
                                                        "[expected=${response.size}, received=$bytesSent]",
                                                retryable = true
                                        )
                                    }
                                }
                    }
                    // For outbound commands the response buffer is never filled, so decode always
                    // sees zeros of the command's length.
                    TransferDirection.OUT_TO_DEVICE -> {
                        if (payload != null) {
                            // A null payload, or a payload whose bytes are null, sends no data
                            // phase at all.
                            payload.payload?.let { data ->
                                connection.bulkTransfer(
                                        bulkOutEndpoint,
                                        data,
                                        0,
                                        data.size,
                                        timeoutMs
                                )
                                        .also { bytesSent ->
                                            if (bytesSent != data.size) {
                                                transferError = CodedException(
                                                        "Command Failed in Response: " +
                                                                "[${scsiCommand.javaClass.simpleName}] - " +
                                                                "bytes received did not match expected " +
                                                                "[expected=${data.size}, received=$bytesSent]",
                                                        retryable = true
                                                )
                                            }
                                        }
                            }
                        }
                    }
                    else -> {}
                }
            }

            // Decode our response data
            val decoded = scsiCommand.decode(response)

            // STEP 4: Now we have the response, but we need to read the command validation
            val commandValidationResponse = ByteArray(13)
            // The status wrapper is always a fixed 13 bytes; a short read throws at once, with any
            // earlier transfer error attached as the cause.
            connection.bulkTransfer(
                            bulkInEndpoint,
                            commandValidationResponse,
                            0,
                            commandValidationResponse.size,
                            timeoutMs
                    )
                    .also {
                        if (it != commandValidationResponse.size) {
                            throw CodedException(
                                    "Command Failed in CSW Step: [${scsiCommand.javaClass.simpleName}] - CSW bytes received did not match expected " +
                                            "[expected=${commandValidationResponse.size}, received=$it]",
                                    null,
                                    null,
                                    null,
                                    true,
                                    transferError
                            )
                        }
                    }

            // Parses the 13 bytes into the tag and status compared below.
            val commandStatusWrapper = parseCommandStatus(commandValidationResponse)

            // The tag must match the one returned by ScsiCodec for this command, so a stale reply
            // left over from an earlier attempt is rejected and retried.
            if (commandStatusWrapper.tag != tag) {
                throw CodedException(
                        "Command Failed: [${scsiCommand.javaClass.simpleName}] - " +
                                "CSW tag did not match CBW tag expected " +
                                "[expected=${tag}, received=${commandStatusWrapper.tag}]",
                        null,
                        null,
                        null,
                        true,
                        transferError
                )
            }

            // STEP 5: Now we can check the command status
            return when (commandStatusWrapper.status.toByte()) {
                // Status 0 returns the decoded data even though a retry may have been needed to
                // reach this point.
                0.toByte() -> {
                    // Successful unless a transfer error was recorded earlier
                    transferError?.let { throw it }
                    decoded
                }
                // Status 1 first runs a status command through handleCommunicationError and shares
                // the same Retries object, so that lookup uses up attempts from this command's
                // budget.
                1.toByte() -> {
                    // Command failed.  We need to handle this error
                    Log.e("ScsiCommandLayer", "Request failed for bulk out endpoint.")
                    // Throws straight out of this branch if the sense data says the error is not
                    // recoverable, so the exception below is skipped.
                    handleCommunicationError(retries)
                    throw CodedException(
                            "Command Failed: [${scsiCommand.javaClass.simpleName}] - CSW returned failed... " +
                                    "error was recoverable, details have been logged.",
                            null,
                            null,
                            null,
                            true,
                            transferError
                    )
                }
                // Status 2 is treated as recoverable and retried without any status lookup.
                2.toByte() -> {
                    // Phase error.  We need to handle this error
                    throw CodedException(
                            "Command Failed: [${scsiCommand.javaClass.simpleName}] - CSW returned " +
                                    "with Phase Error Status.. We may need to reconnect the " +
                                    "USB device.",
                            null,
                            null,
                            null,
                            true,
                            transferError
                    )
                }
                else -> {
                    // Unknown status
                    throw CodedException(
                            "Command Failed: [${scsiCommand.javaClass.simpleName}] - CSW returned " +
                                    "with unknown status...",
                            null,
                            null,
                            null,
                            true,
                            transferError
                    )
                }
            }
        } catch (e: CodedException) {
            // Non-recoverable errors, including the max-retries error from retryWithDelay, pass
            // straight through, so nested retries stop at the first exhausted level.
            if (!e.retryable) {
                Log.e("ScsiCommandLayer", "Unrecoverable ScsiCommandException: $e", e)
                throw e
            }
            // ScsiCommandLayer exceptions are only caught for the retry behavior in the
            // ScsiCommandLayer handler
            Log.d(
                    "ScsiCommandLayer",
                    "Caught Recoverable ScsiCommandException: \n\tmessage=${e.message}\n\tcause=${e.cause?.message}",
            )

            Log.d("ScsiCommandLayer", "Retrying command after ScsiCommandException.")
            // Recursion: each retry adds a stack frame, bounded by Retries.max, which is 5 by
            // default.
            return retryWithDelay(retries, e) { execute(scsiCommand, payload, retries) }
        }
    }

    /**
     * Asks the device why the last command failed and throws only when the sense data is marked
     * not recoverable; otherwise it just logs and returns.
     */
    private fun handleCommunicationError(retries: Retries) {
        Log.d("ScsiCommandLayer", "Handling communication error.")

        try {
            // Reentrant call into execute; if this status command itself gets status 1, it
            // recurses back here, limited only by the shared retry count.
            val errorDetailsResponse = execute(StatusMessageCodec(), null, retries)
            if (!errorDetailsResponse.isRecoverableFlag) {
                throw CodedException(
                        message = "SCSI command failed with sense key ${errorDetailsResponse.senseKeyCode}",
                        firstCode = errorDetailsResponse.senseKeyCode,
                        secondCode = errorDetailsResponse.additionalSenseCodeValue,
                        thirdCode = errorDetailsResponse.additionalSenseQualifierValue,
                        retryable = false
                )
            }
            Log.i(
                    "ScsiCommandLayer",
                    "Recoverable error. Sense Key: ${errorDetailsResponse.senseKeyCode}, Additional Sense Code: ${errorDetailsResponse.additionalSenseCodeValue}, Additional Sense Qualifier: ${errorDetailsResponse.additionalSenseQualifierValue}"
            )

            // Called only for recoverable sense data.
            logSenseKey(errorDetailsResponse.senseKeyCode, errorDetailsResponse.additionalSenseCodeValue)
        } catch (e: CodedException) {
            Log.e(
                    "ScsiCommandLayer",
                    "Caught ScsiCommandException during error handling: $e",
                    e
            )
            // Also passes on the max-retries exception, which is built as not recoverable.
            if (!e.retryable) {
                throw e
            }
            // ScsiCommandLayer exceptions are only caught for the retry behavior in the
            // ScsiCommandLayer handler
            Log.d(
                    "ScsiCommandLayer",
                    "Retrying error handling after ScsiCommandException.",
            )

            // The result is ignored; a successful retry simply returns to the caller.
            retryWithDelay(retries, e) { handleCommunicationError(retries) }
        }
    }

    /**
     * Only writes to the log; the value is narrowed to a byte, so sense keys are matched on their
     * low 8 bits and a null key falls through to the unknown message.
     */
    private fun logSenseKey(senseKey: Int?, additionalSenseCode: Int?) {
        val senseKeyValue = senseKey?.toByte()

        when (senseKeyValue) {
            0.toByte() -> Log.i("ScsiCommandLayer", "No specific sense key information.")
            1.toByte() -> Log.i("ScsiCommandLayer", "Error occurred but was recovered by the device.")
            2.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Device is not ready. Additional sense code: $additionalSenseCode"
            )
            3.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Non-recoverable error with the medium or hardware. Additional sense code: $additionalSenseCode"
            )
            4.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Non-recoverable hardware error. Additional sense code: $additionalSenseCode"
            )
            5.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Illegal request. Additional sense code: $additionalSenseCode"
            )
            6.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Unit attention. Additional sense code: $additionalSenseCode"
            )
            7.toByte() -> Log.i("ScsiCommandLayer", "Data protect. Additional sense code: $additionalSenseCode")
            8.toByte() -> Log.i("ScsiCommandLayer", "Blank check. Additional sense code: $additionalSenseCode")
            9.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Vendor specific error. Additional sense code: $additionalSenseCode"
            )
            10.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Copy aborted. Additional sense code: $additionalSenseCode"
            )
            11.toByte() -> Log.i(
                    "ScsiCommandLayer",
                    "Aborted command. Additional sense code: $additionalSenseCode"
            )
            else -> Log.i(
                    "ScsiCommandLayer",
                    "Unknown sense key: $senseKey, Additional sense code: $additionalSenseCode"
            )
        }
    }

    companion object {
        private const val MAX_RETRIES = 5
        private const val MAX_TIMEOUT_MS = 3000
        private const val INITIAL_TIMEOUT_MS = 500
        private const val RETRY_DELAY_MS = 200L
    }

    /**
     * Increments the attempt count before calling again; with max 5, the function is retried at
     * most 4 times, since a fifth failure throws.
     */
    private fun <T> retryWithDelay(retries: Retries, e: Throwable? = null, function: () -> T): T {
        // The 3000 ms cap is reached in 5 steps: 500 to 1000, 1500, 2000, 2500, 3000.
        if (timeoutMs < MAX_TIMEOUT_MS) {
            timeoutMs = timeoutMs + INITIAL_TIMEOUT_MS
            Log.d("ScsiCommandLayer", "Progressed timeout to $timeoutMs ms")
        }
        // Blocks the calling thread, so execute must not be called on the main thread.
        Thread.sleep(RETRY_DELAY_MS)
        retries.apply {
            lastError = e
            attempts++
        }



        // The final exception is not recoverable and carries the last error as its cause.
        return if (retries.attempts < retries.max) function()
        else throw CodedException("ScsiCommand Max Retries Reached... If error recorded check last known exception", null, null,null,false, retries.lastError)
    }
}
