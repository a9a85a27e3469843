/*
 * Serves a byte array to a peer in chunks, answering each download request with a response that
 * carries the requested slice, and tracks the end of the transfer through a timed gate.
 * handleRequest refreshes the gate, chooses a status and payload, and sends the response. It then
 * reports progress and completes the gate once the last byte has gone out, and any failure
 * completes the gate exceptionally. transferWithTimeout suspends on that gate until one of these
 * outcomes or a timeout, and cancel ends it from outside.
 */
package com.garmin.health

import com.garmin.proto.datatransfer.GDIDataTransferUtil
import com.garmin.proto.generated.GDIDataTransferProto.DataDownloadRequest
import com.garmin.proto.generated.GDIDataTransferProto.DataDownloadResponse
import com.garmin.proto.generated.GDIDataTransferProto.DataTransferService
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ByteString
import java.util.concurrent.TimeoutException

internal class DataDownloadTask(
    taskId: Int,
    private val data: ByteArray,
    timeoutMillis: Long,
    clock: TimeSource,
    private val onChunkProgress: ((Int, Int) -> Unit)?,
) {
    private val logger: Logger = LoggerFactory.getLogger("DT#DataDownloadTask[$taskId]")
    private var completionGate = TimedResult<Unit>(timeoutMillis, clock)

    suspend fun handleRequest(request: DataDownloadRequest, sender: SmartMessageSender) {
        // Runs on every request, before the status is chosen, even when the transfer has already
        // ended.
        completionGate.touch()
        val response = DataDownloadResponse.newBuilder()
            .setId(request.getId())
            .setOffset(request.getOffset())

        // Once the gate has completed, whether by success, failure or cancel, every later request
        // is answered with INVALID_ID.
        if(!completionGate.isPending)
        {
            logger.debug("Transfer already ended. Aborting")
            response.setStatus(DataDownloadResponse.Status.INVALID_ID)
        }
        else if (request.offset == 0 && data.isEmpty()) {
            logger.debug("Data is empty")
            response.setStatus(DataDownloadResponse.Status.SUCCESS)
            response.setPayload(ByteString.EMPTY)
        } else if (request.offset < 0 || request.offset >= data.size) {
            val message = "Received data download request with invalid offset: ${request.offset}"
            logger.debug(message)
            completionGate.completeExceptionally(ChainedException(message))
            response.setStatus(DataDownloadResponse.Status.INVALID_OFFSET)
        } else {
            logger.debug("Received data download request: offset=${request.offset}")
            // The chunk is capped by both the bytes left and the peer's limit, e.g. size 1000,
            // offset 800, maxChunkSize 512 gives 200 bytes.
            val payloadSize = minOf(data.size - request.offset, request.maxChunkSize)
            response.setStatus(DataDownloadResponse.Status.SUCCESS)
            // The offset is already below data.size here, so payloadSize is zero only when
            // maxChunkSize is zero.
            if (payloadSize == 0) {
                response.setPayload(ByteString.EMPTY)
            } else {
                response.setPayload(ByteString.copyFrom(data, request.offset, payloadSize))
            }
        }
        val smart = GDIDataTransferUtil.createSmart(
            DataTransferService.newBuilder().setDataDownloadResponse(response)
        )
        try {
            sender.sendSmartMessage(smart)
        } catch (e: ProtobufException) {
            logger.error("Failed to send data download response", e)
            completionGate.completeExceptionally(ChainedException("Failed to send data download response", e))
            return
        }
        try {
            // Progress counts bytes up to the end of this chunk, out of the total size.
            onChunkProgress?.invoke(response.offset + response.payload.size(), data.size)
            if (response.offset + response.payload.size() == data.size) {
                logger.debug("transfer complete")
                completionGate.complete(Unit)
            }
        } catch (e: ProtobufException) {
            logger.error("Failed to send data download response", e)
            completionGate.completeExceptionally(ChainedException("Failed to send data download response", e))
        }
    }

    @Throws(ChainedException::class)
    suspend fun transferWithTimeout() {
        logger.debug("Start data transfer: data size = ${data.size}")
        // Only a timeout is rewrapped with its own message; other exceptions from the gate
        // propagate unchanged.
        try{completionGate.awaitResult()}
        catch(e: TimeoutException){
            logger.debug("transfer timed out")
            throw ChainedException("transfer timed out",e)
        }
    }

    fun cancel() {
        logger.debug("transfer cancelled")
        completionGate.completeExceptionally(ChainedException("transfer cancelled"))
    }
}
