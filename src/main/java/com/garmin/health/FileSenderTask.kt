/*
 * Uploads one file to a device over a message channel in three request/response steps: sendFile
 * first asks the device to create the file and get its index, then sends an upload request that
 * settles the resume offset and compression window, then streams chunks until the transfer
 * strategy reports no next offset. The windowBits field is shared state: it starts at 15 or 0, is
 * replaced by the device's answer, picks CompressedFileSender or StandardFileSender, and is set to
 * 0 before a full retry after a compression error. Failures become FileTransferException2 codes,
 * chunk failures also send a cancel message, and fileData is closed when sendFile ends.
 */
package com.garmin.health

import com.garmin.health.FileTransferException2.ErrorCode
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

internal class FileSenderTask(
    private val messenger: MessageChannel,
    private val fileData: FileData,
    val fileType: Int,
    private val identifier: ByteArray,
    private val fileName: String?,
    private val fileTimestamp: Long,
    compressionEnabled: Boolean = true,
    private val progressListener: ((Int, Int) -> Unit)? = null
) {
    private val logger = LoggerFactory.getLogger(GfdiTag.buildTag("FileSenderTask", this, null))
    /**
     * A value of 0 means plain transfer and any other value means compressed. It changes after the
     * upload response and before a compression retry, so read it through isCompressionEnabled
     * rather than relying on the constructor flag.
     */
    private var windowBits = if (compressionEnabled) 15 else 0

    private fun cancelTransfer() {
        // Notify the device in the background; failures are only logged
        GlobalScope.launch {
            try {
                messenger.exchange(5022, ByteArray(0)) // cancel transfer
            } catch (e: Exception) {
                logger.warn("Error cancelling FileSenderTask", e)
            }
        }
    }

    private fun isCompressionEnabled(): Boolean {
        return windowBits != 0
    }

    @Throws(FileTransferException2::class)
    suspend fun sendFile(): TransferResult {
        try {
            // Elapsed time covers create, upload request and all chunks; a compression retry
            // starts its own clock, so the result only counts the last attempt.
            val now = System.currentTimeMillis()
            val fileIndex = createFile()
            val chunkCount = requestUpload(fileIndex)
            logger.info("Success sending file to device. ${fileData.size} bytes sent.")
            return TransferResult(chunkCount, System.currentTimeMillis() - now)
        } catch (e: CancellationException) {
            // Coroutine cancellation is checked first so it surfaces as CANCELLED_BY_APP instead
            // of falling into the generic wrapper below.
            throw FileTransferException2(ErrorCode.CANCELLED_BY_APP, e)
        } catch (e: FileTransferException2) {
            if (e.reason == ErrorCode.COMPRESSION_ERROR) {
                // Retrying transfer with uncompressed data is feasible
                logger.error("Device failed to decompress data. Retry sendFile as uncompressed")
                // Prepared data is rewound so the plain sender rebuilds it from the start rather
                // than reusing state made for the compressed stream.
                fileData.seek(0)
                // The recursive call then sends no windowBits byte and so gets a
                // StandardFileSender; any other error code is rethrown unchanged.
                windowBits = 0
                return sendFile()
            }
            throw e
        } catch (e: Exception) {
            throw FileTransferException2(e)
        } finally {
            fileData.close()
        }
    }

    @Throws(FileTransferException2::class)
    private suspend fun createFile(): Int {
        val stream = ByteArrayOutputStream()
        withContext(Dispatchers.IO) {
            // The layout is 4-byte little-endian size, type byte, 3 identifier bytes, two zeros,
            // two 0xFF bytes, 2-byte name length, name, 8-byte timestamp; for a 5-byte name that
            // is 4+1+3+2+2+2+5+8 = 27 bytes.
            stream.writeUInt32Le(fileData.size.toLong())
            stream.write(fileType)
            stream.write(identifier, 0, 3)
            stream.write(0)
            stream.write(0)
            stream.write(0xFF)
            stream.write(0xFF)
            // Kotlin's toByteArray uses UTF-8, so the length prefix counts bytes, not characters,
            // and a null name sends length 0.
            val fileNameBytes = fileName?.toByteArray() ?: byteArrayOf()
            stream.writeUInt16Le(fileNameBytes.size)
            stream.write(fileNameBytes)
            stream.writeUInt64Le(fileTimestamp)
        }
        val response = try {
            messenger.exchange(5005, stream.toByteArray()) // create file
        } catch (e: Exception) {
            throw FileTransferException2(e)
        }
        val status = response.firstOrNull()
            ?: throw FileTransferException2(ErrorCode.MALFORMED_GFDI_MESSAGE, "Create file response is too short: ${response.size}")
        return when (status.toInt()) {
            // Both status 0 and 1 are accepted, and bytes 1 and 2 then hold the little-endian file
            // index used by the upload request.
            0,
            1 -> {
                if (response.size < 3) {
                    throw FileTransferException2(ErrorCode.MALFORMED_GFDI_MESSAGE, "Create file response is too short: ${response.size}")
                }
                response.readUInt16Le(1)
            }
            2 -> throw FileTransferException2(ErrorCode.NOT_ENOUGH_SPACE)
            3 -> throw FileTransferException2(ErrorCode.NOT_SUPPORTED)
            4 -> throw FileTransferException2(ErrorCode.NO_SLOTS_FOR_TYPE)
            5 -> throw FileTransferException2(ErrorCode.NOT_ENOUGH_SPACE_FOR_FILE_TYPE)
            else -> throw FileTransferException2(ErrorCode.MALFORMED_GFDI_MESSAGE, "Invalid create file response status: ${status.toInt()}")
        }
    }

    @Throws(FileTransferException2::class)
    private suspend fun requestUpload(fileIndex: Int): Int {
        // The payload is 16 bytes (index, size, zero offset, zero crc), plus one windowBits byte
        // only when compression is still on, which is how the device learns compression is
        // offered.
        val payload = ByteArrayOutputStream().apply {
            writeUInt16Le(fileIndex)
            writeUInt32Le(fileData.size.toLong())
            writeUInt64Le(0) // offset
            writeUInt16Le(0) // crc
            if (isCompressionEnabled()) {
                writeUByte(windowBits)
            }
        }.toByteArray()
        val response = try {
            messenger.exchange(5003, payload) // upload request
        } catch (e: Exception) {
            throw FileTransferException2(e)
        }
        val status = response.firstOrNull()
            ?: throw FileTransferException2(ErrorCode.MALFORMED_GFDI_MESSAGE, "Upload request response is too short ${response.size}")
        return when (status.toInt()) {
            0 -> {
                if (response.size < 11) {
                    throw FileTransferException2(ErrorCode.MALFORMED_GFDI_MESSAGE, "Upload request response is too short ${response.size}")
                }
                // The response must be at least 11 bytes: status, 4-byte device offset, 4-byte
                // maximum size, 2-byte CRC, with an optional windowBits byte at index 11.
                val deviceOffset = response.readUInt32Le(1).toInt()
                val currentMaximumFileSize = response.readUInt32Le(5).toInt()
                val deviceCrc = response.readUInt16Le(9)
                if (isCompressionEnabled()) {
                    // The device's value replaces the requested one; a missing byte or an invalid
                    // value turns compression off for the whole transfer.
                    windowBits = if (response.size >= 12) response.readUByte(11) else 0
                    if (isCompressionEnabled() && !CompressedFileSender.isValidWindowBits(windowBits)) {
                        logger.warn("Ignoring invalid windowBits $windowBits")
                        windowBits = 0
                    }
                }
                // This check runs after negotiation and before any chunk, comparing the prepared
                // data size with the device's limit.
                if (fileData.size > currentMaximumFileSize) {
                    throw FileTransferException2(ErrorCode.NOT_ENOUGH_SPACE)
                }

                // The strategy must be built after windowBits is final, since the constructor
                // picks the sender type from it.
                val fileTransfer = createTransferStrategy()

                // If device already has data up to device's current offset and its CRC16 is correct resume from that point
                val currentOffset: Int
                val currentCrc: Int
                val restart: Boolean
                when {
                    // Example with size 1000: device offset 400 and a matching value resume at 400
                    // with the device CRC; offset 1000 or more restarts at 0 with restart true.
                    deviceOffset < fileData.size -> {
                        // The value getSliceSize returns for deviceOffset is what gets compared
                        // with the device's CRC to decide whether to resume.
                        val crc16AtOffset = fileTransfer.getSliceSize(deviceOffset)
                        if (crc16AtOffset == deviceCrc) {
                            currentOffset = deviceOffset
                            currentCrc = deviceCrc
                            restart = false
                        } else {
                            // Device and host aren't matching, start from scratch
                            fileData.seek(0)
                            currentOffset = 0
                            currentCrc = 0
                            restart = true
                        }
                    }
                    else -> {
                        currentOffset = 0
                        currentCrc = 0
                        restart = true
                    }
                }
                sendFileChunks(currentOffset, currentCrc, restart, fileTransfer)
                // The chunk count comes from the strategy after all chunks are sent and becomes
                // part of TransferResult.
                return fileTransfer.getChunkCount()
            }
            1 -> throw FileTransferException2(ErrorCode.FILE_INDEX_DOES_NOT_EXIST)
            2 -> throw FileTransferException2(ErrorCode.FILE_INDEX_NOT_WRITABLE)
            3 -> throw FileTransferException2(ErrorCode.NOT_ENOUGH_SPACE)
            4 -> throw FileTransferException2(ErrorCode.INVALID_REQUEST)
            5 -> throw FileTransferException2(ErrorCode.NOT_READY)
            6 -> throw FileTransferException2(ErrorCode.CRC_MISMATCH)
            else -> throw FileTransferException2(ErrorCode.MALFORMED_GFDI_MESSAGE, "Invalid upload request status ${status.toInt()}")
        }
    }

    private suspend fun sendFileChunks(offset: Int, crc: Int, restart: Boolean, fileTransfer: FileTransfer) {
        // Holds the offset of the next chunk; the strategy returns null after the last chunk,
        // which ends the loop.
        var continu: Int? = offset
        var crc: Int = crc
        var restart = restart
        try {
            while (continu != null) {
                val (nextOffset, nextCrc, nextRestart) = fileTransfer.sendFileChunk(continu, crc, restart, progressListener)
                continu = nextOffset
                crc = nextCrc
                restart = nextRestart
                if (restart) {
                    logger.warn("sendFileChunk returned successfully but is still requesting restart flag")
                }
                // Progress runs in a separate coroutine and swallows listener exceptions, so a
                // slow or failing listener never stalls or breaks the transfer; a null offset is
                // reported as the full size.
                GlobalScope.launch {
                    try {
                        progressListener?.invoke(nextOffset ?: fileData.size, fileData.size)
                    } catch (ignored: Exception) {
                    }
                }
            }
        } catch (e: FileTransferException2) {
            // Each failure path tells the device to drop the transfer before the error reaches
            // sendFile.
            cancelTransfer()
            throw e
        } catch (e: RequestException2) {
            cancelTransfer()
            throw FileTransferException2(e)
        } catch (e: CancellationException) {
            cancelTransfer()
            throw FileTransferException2(ErrorCode.CANCELLED_BY_APP)
        }
    }

    private fun createTransferStrategy(): FileTransfer {
        return if (isCompressionEnabled()) {
            // The negotiated windowBits is passed on so the compressor matches what the device
            // agreed to.
            CompressedFileSender(messenger, fileData, windowBits)
        } else {
            StandardFileSender(messenger, fileData)
        }
    }
}
