/*
 * Receives a data upload from a device in sequential chunks and returns the assembled bytes.
 * awaitUploadData sends an initiate request through the messenger, requires an OK status in the
 * reply, then suspends on a shared TimedResult. Each chunk goes to handleDataRequest, which checks
 * it against the shared buffer, appends it, reports progress and answers the sender. The result
 * completes with the buffer's bytes once exactly expectedSize bytes are held, or fails on a bad
 * chunk, a failed reply, cancel or timeout.
 */
package com.garmin.health

import com.garmin.proto.datatransfer.GDIDataTransferUtil
import com.garmin.proto.datatransfer.GDIDataTransferUtil.createSmart
import com.garmin.proto.generated.GDIDataTransferProto.DataTransferService
import com.garmin.proto.generated.GDIDataTransferProto.DataUploadRequest
import com.garmin.proto.generated.GDIDataTransferProto.DataUploadResponse
import com.garmin.proto.generated.GDIDataTransferProto.InitiateDataUploadRequest
import com.garmin.proto.generated.GDIDataTransferProto.InitiateDataUploadResponse

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeoutException

import org.slf4j.LoggerFactory

internal class DataUploadTask(
    private val transferId: Int,
    private val messenger: SmartChannel,
    private val expectedSize: Int,
    timeoutMs: Long,
    clock: TimeSource,
    private val progressListener: ((received: Int, expected: Int) -> Unit)?,
) {
    private val logger = LoggerFactory.getLogger("DT#DataUploadTask[$transferId]")
    /**
     * Shared by awaitUploadData, which waits on it, and by handleDataRequest and cancel, which
     * complete it.
     */
    private val result = TimedResult<ByteArray>(timeoutMs, clock)
    /**
     * Chunks are appended in arrival order, so its size is also the offset the next chunk must
     * carry.
     */
    private val buffer = ByteArrayOutputStream()

    @Throws(ChainedException::class)
    suspend fun awaitUploadData(): ByteArray {
        logger.debug("Start data transfer: expected size = $expectedSize")
        val request = InitiateDataUploadRequest.newBuilder().setId(transferId).run {
            createSmart(DataTransferService.newBuilder().setInitiateDataUploadRequest(this))
        }
        // Any exception from sending is wrapped, so callers only see ChainedException.
        val response = try {
            messenger.sendRequest(request)
        } catch (e: Exception) {
            throw ChainedException("Failed to send protobuf request", e)
        }
        val service = GDIDataTransferUtil.getService(response)
        // A null service and a service without the initiate response are both rejected.
        if (service == null || !service.hasInitiateDataUploadResponse()) {
            logger.debug("Invalid initiate upload response")
            throw ChainedException("Invalid initiate upload response")
        }
        val status = service.initiateDataUploadResponse?.status
        // A missing response yields a null status, which also fails this check.
        if (status != InitiateDataUploadResponse.Status.OK) {
            logger.debug("Invalid initiate upload response status: $status")
            throw ChainedException("Invalid initiate upload response status: $status")
        }
        // Suspends until handleDataRequest or cancel completes the result, or the timeout ends the
        // wait.
        try {
            return result.awaitResult()
        } catch (e: TimeoutException) {
            throw ChainedException("transfer timed out", e)
        }
    }

    /**
     * Appends one chunk of uploaded data and answers the device with the resulting status.
     */
    suspend fun handleDataRequest(request: DataUploadRequest, sender: SmartMessageSender) {
        result.touch()
        val status = when {
            // Once the result is no longer pending, chunks are answered ABORT and the buffer is
            // left unchanged.
            !result.isPending -> {
                logger.debug("Transfer already ended. Aborting")
                DataUploadResponse.Status.ABORT
            }
            // Example: with 512 bytes buffered, a chunk at offset 1024, or a resent chunk at
            // offset 0, fails the whole transfer.
            request.offset != buffer.size() -> {
                val message =
                    "Received data upload request with invalid offset: ${request.offset} != ${buffer.size()}"
                logger.debug(message)
                result.completeExceptionally(ChainedException(message))
                DataUploadResponse.Status.INVALID_OFFSET
            }
            // Example: expectedSize 1000 with 900 buffered accepts a 100-byte payload but rejects
            // a 200-byte one (1100 > 1000).
            buffer.size() + request.payload.size() > expectedSize -> {
                logger.debug("Received data upload request with invalid size")
                result.completeExceptionally(ChainedException("Received data upload request with invalid size"))
                DataUploadResponse.Status.SIZE_MISMATCH
            }
            else -> {
                logger.debug("handle data request: offset=${request.offset}, size=${request.payload.size()}")
                buffer.write(request.payload.toByteArray())
                progressListener?.invoke(buffer.size(), expectedSize)
                // The size check above means the buffer can never pass expectedSize, so equality
                // marks the end.
                if (buffer.size() == expectedSize) {
                    logger.debug("transfer complete")
                    result.complete(buffer.toByteArray())
                }
                DataUploadResponse.Status.SUCCESS
            }
        }
        // A reply carrying the request's id is sent for every outcome, including error statuses.
        val response = DataUploadResponse.newBuilder()
            .setId(request.id)
            .setStatus(status)
            .run {
                createSmart(DataTransferService.newBuilder().setDataUploadResponse(this))
            }
        // A failed reply fails the transfer.
        try {
            sender.sendSmartMessage(response)
        } catch (e: ProtobufException) {
            logger.error("Failed to send data upload response", e)
            result.completeExceptionally(ChainedException("Failed to send data upload response", e))
        }
    }

    fun cancel() {
        logger.debug("transfer cancelled")
        result.completeExceptionally(ChainedException("Transfer cancelled"))
    }
}
