/*
 * Downloads one file from a device as a suspending call: download installs a CompletableDeferred
 * in pendingResponse, sends the request through requestChunk, then receiveLoop waits for each data
 * message that another caller hands in through onResponse. The first message's type picks the
 * PayloadCodec that decodes every later message. Each message is acknowledged through its own
 * responder, and progress goes to the listener. failWith can fail the pending wait from outside,
 * and download turns every failure into a FileTransferException2.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * timeout is the wait in milliseconds for each incoming message, not for the whole transfer;
 * progressListener gets the codec's getMessageType() and the 32-bit value from the download
 * response.
 */
class ReadFileTask(
    private val messenger: MessageChannel,
    private val fileIndex: Int,
    timeout: Long,
    private val checkCrc: Boolean,
    private val progressListener: ((Int, Int) -> Unit)?
) {

    private val logger: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("ReadFileTask", this, null))
    /**
     * Holds the deferred for the next expected message; receiveLoop awaits it, onResponse and
     * failWith complete it.
     */
    private val pendingResponse = AtomicReference<CompletableDeferred<Triple<Int, ByteArray, ByteSink2>>>()

    private val timeoutMillis = timeout

    companion object {
        private const val PROTOCOL_VERSION = 1
        private const val POLL_INTERVAL_MS = 1000L
    }

    fun getFileIndex(): Int = fileIndex

    /**
     * Completing exceptionally makes the pending await in receiveLoop throw this error, which
     * download rethrows unchanged; does nothing if no deferred is installed or it is already
     * completed.
     */
    fun failWith(reason: FileTransferException2.ErrorCode) {
        pendingResponse.get()?.completeExceptionally(FileTransferException2(reason))
    }

    suspend fun download(output: OutputStream): TransferResult {
        // Created as a child of the caller's Job, so cancelling the download also cancels the
        // wait; installed before the request goes out, so a data message arriving right after the
        // exchange has a deferred to complete.
        pendingResponse.set(CompletableDeferred(coroutineContext[Job]))
        try {
            val startMs = System.currentTimeMillis()
            val chunks = requestChunk(1)
            val length = receiveLoop(chunks, output)
            val durationMs = System.currentTimeMillis() - startMs
            return TransferResult(length, durationMs)
        } catch (e: TimeoutCancellationException) {
            throw FileTransferException2(FileTransferException2.ErrorCode.TIMEOUT)
        } catch (e: CancellationException) {
            throw FileTransferException2(FileTransferException2.ErrorCode.CANCELLED_BY_APP, e)
        } catch (e: FileTransferException2) {
            throw e
        } catch (e: Exception) {
            throw FileTransferException2(e)
        }
    }

    // Sends the download request; while the device reports "not ready" it waits and retries
    // as long as the remaining count allows.
    private suspend fun requestChunk(chunkIndex: Int): Int {
        // Little-endian layout: file index (16 bits), zero (32), protocol version byte, zero (16),
        // zero (32), CRC flag byte.
        val request = ByteArrayOutputStream(13)
        request.writeUInt16Le(fileIndex)
        request.writeIntAsUInt32Le(0)
        request.write(PROTOCOL_VERSION)
        request.writeUInt16Le(0)
        request.writeIntAsUInt32Le(0)
        request.write(if (checkCrc) 1 else 0)
        val response = try {
            messenger.exchange(5002, request.toByteArray())
        } catch (e: Exception) {
            throw FileTransferException2(e)
        }
        val status = response.firstOrNull() ?: throw FileTransferException2(
            FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE,
            "Download file response is too short: ${response.size}"
        )
        when (status.toInt()) {
            0 -> {
                // Status 0 needs five bytes: the status plus the 32-bit value read from offset 1.
                if (response.size < 5) {
                    throw FileTransferException2(
                        FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE,
                        "Download file response is too short: ${response.size}"
                    )
                }
                return response.readUInt32Le(1).toInt()
            }
            1 -> throw FileTransferException2(FileTransferException2.ErrorCode.FILE_INDEX_DOES_NOT_EXIST)
            2 -> throw FileTransferException2(FileTransferException2.ErrorCode.FILE_INDEX_NOT_READABLE)
            // download starts with 1: a first status 3 waits one second and retries with 0; a
            // second status 3 throws NOT_READY, so at most two requests are sent.
            3 -> if (chunkIndex > 0) {
                delay(POLL_INTERVAL_MS)
                return requestChunk(chunkIndex - 1)
            } else {
                throw FileTransferException2(FileTransferException2.ErrorCode.NOT_READY)
            }
            4 -> throw FileTransferException2(FileTransferException2.ErrorCode.INVALID_REQUEST)
            5 -> throw FileTransferException2(FileTransferException2.ErrorCode.CRC_MISMATCH)
            6 -> throw FileTransferException2(FileTransferException2.ErrorCode.DATA_REQUESTED_EXCEEDS_FILE_SIZE)
            else -> throw FileTransferException2(
                FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Invalid download request response status: ${status.toInt()}"
            )
        }
    }

    private suspend fun receiveLoop(chunkCount: Int, stream: OutputStream): Int {
        var handler: PayloadCodec? = null
        while (true) {
            // Each pass awaits whatever deferred is current, which the step below replaces while
            // the codec still expects data.
            val completion = pendingResponse.get() ?: throw IllegalStateException("Missing data completion")
            val (messageType, data, responder) = withTimeout(timeoutMillis) {
                completion.await()
            }
            // The codec is fixed by the first message and reused for all later ones.
            val payloadHandler = handler ?: createResponseHandler(messageType, stream, chunkCount).also {
                handler = it
            }
            val (failure, response) = payloadHandler.decodePayload(data)
            // The next completion is installed before the ACK is sent, so a reply that arrives
            // while the ACK write is still running is not lost.
            if (payloadHandler.isReady()) {
                pendingResponse.set(CompletableDeferred(coroutineContext[Job]))
            }
            // coroutineScope waits for the launched write, so the ACK is sent before a decode
            // failure is thrown or the loop returns; a failed write is only logged.
            coroutineScope {
                launch {
                    try {
                        responder.write(MessageType2.ACK, response)
                    } catch (e: IOException) {
                        logger.warn("Failed to send response", e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
            val progressType = payloadHandler.getMessageType()
            // A throwing listener cannot abort the transfer.
            try {
                progressListener?.invoke(progressType, chunkCount)
            } catch (e: Exception) {
                // ignore
            }
            if (!payloadHandler.isReady()) {
                return payloadHandler.getMessageLength()
            }
        }
    }

    /**
     * Any other type throws IllegalStateException, which download wraps as a
     * FileTransferException2.
     */
    private fun createResponseHandler(messageType: Int, stream: OutputStream, chunkCount: Int): PayloadCodec =
        when (messageType) {
            5004 ->
                StandardFileDataParser(stream, chunkCount)
            5054 ->
                CompressedDataProcessor(stream, chunkCount)
            else -> error("Invalid message type: $messageType")
        }

    fun onResponse(type: Int, payload: ByteArray, responder: ByteSink2) {
        // Throws only before download has installed a deferred; if the current one is already
        // completed, complete returns false and the message is ignored.
        pendingResponse.get()?.complete(Triple(type, payload, responder)) ?: throw IllegalStateException("Missing data completion")
    }
}
