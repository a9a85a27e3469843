/*
 * Compresses fileData with a jzlib Deflater and sends the compressed stream through messenger in
 * chunkSize pieces, each behind an 8-byte header. sendFileChunk reads the file in buffer-sized
 * rounds and sync-flushes the compressor after each read. It sends every full chunk of the round's
 * output through sendChunk and carries any short tail into the next round. sendChunk builds one
 * message, exchanges it, checks the reply status and advances packetCounter. getSliceSize reads
 * through the same fileData, so it moves the read position that sendFileChunk uses.
 */
package com.garmin.health

import com.jcraft.jzlib.Deflater
import com.jcraft.jzlib.DeflaterOutputStream
import com.jcraft.jzlib.GZIPException
import java.io.ByteArrayOutputStream
import kotlin.experimental.or
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Transfers the file using zlib compression.
 *
 * @param messenger sends the file data messages
 */
internal class CompressedFileSender(
    private val messenger: MessageChannel,
    private val fileData: FileData,
    private val windowBits: Int,
    bufferSize: Int = 32768
) : FileTransfer {
    /**
     * Running count of compressed bytes sent, added to at the end of each round and returned by
     * getChunkCount.
     */
    private var progress = 0
    /**
     * Goes into header byte 0 and must match the reply's packet ID; it advances only after an
     * accepted reply and wraps from 255 to 0.
     */
    private var packetCounter = 0
    /**
     * The payload per message is the value from messenger.status minus the 8-byte header.
     */
    private val chunkSize = messenger.status - HEADER_SIZE
    /**
     * Holds one round of uncompressed input. It is reused each round and also feeds the CRC once
     * the round's last compressed piece is reached.
     */
    private val buffer = ByteArray(bufferSize)

    init {
        // Rejecting windowBits here throws IllegalArgumentException before any Deflater is built
        // with it.
        require(isValidWindowBits(windowBits)) {
            "windowBits must be in valid range"
        }
    }

    override fun getFileInfo() = messenger

    override fun getTransferState() = fileData

    override fun getChunkCount() = progress

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun getWindowBits(): Int = windowBits

    /**
     * Reads sizeLimit bytes from fileData in chunkSize pieces and returns their running Decoder.crc
     * value, not a size. The read advances fileData.
     */
    override fun getSliceSize(sizeLimit: Int): Int {
        // Example: sizeLimit 10 with chunkSize 4 reads 4, 4, then 2 bytes. A sizeLimit of zero or
        // less reads nothing and returns 0.
        var crc = 0
        val data = ByteArray(chunkSize)
        var dataSent = 0
        while (dataSent < sizeLimit) {
            val read = min(chunkSize, sizeLimit - dataSent)
            fileData.readFully(data, 0, read)
            for (i in 0 until read) {
                crc = Decoder.crc(crc, data[i])
            }
            dataSent += read
        }
        return crc
    }

    override suspend fun sendFileChunk(
        offset: Int,
        crcIn: Int,
        firstChunk: Boolean,
        progressCallback: ((progress: Int, size: Int) -> Unit)?
    ): Triple<Int?, Int, Boolean> {
        // uncompressedOffset starts at offset and counts input consumed. The bytes themselves come
        // from fileData's current read position.
        var isFirstChunk = firstChunk
        var uncompressedOffset = offset
        var crc = crcIn
        try {
            ByteArrayOutputStream().use { compressedBuffer ->
                DeflaterOutputStream(
                    compressedBuffer,
                    Deflater(
                        -1,
                        windowBits
                    )
                ).use { compresser ->
                    compresser.setSyncFlush(true)
                    while (uncompressedOffset < fileData.size) {
                        val uncompressedBytes = fileData.readFully(
                            buffer, 0, min(buffer.size, fileData.size - uncompressedOffset)
                        )
                        LOG.debug("Compressing bytes " + uncompressedOffset + "-" + (uncompressedOffset + uncompressedBytes))
                        compresser.write(buffer, 0, uncompressedBytes)
                        // With sync flush set, this pushes all compressed output for the input so
                        // far into compressedBuffer, so the round can be sent without later input.
                        compresser.flush()
                        if (uncompressedOffset + uncompressedBytes == fileData.size) {
                            // End of file
                            LOG.debug("End of uncompressed file. Finishing deflater")
                            // finish runs only on the read that reaches fileData.size, so the end
                            // of the deflate stream appears only in the final round's output.
                            compresser.finish()
                        }
                        // Holds any tail left from the previous round, followed by this round's
                        // new output.
                        val compressedBytes = compressedBuffer.toByteArray()
                        var uploaded = 0
                        while (uploaded < compressedBytes.size) {
                            // Captured before uncompressedOffset moves, so the progress report is
                            // measured from the start of the round.
                            var progressBytes = uncompressedOffset
                            var chunk = min(compressedBytes.size - uploaded, chunkSize)
                            // uncompressedOffset and crc advance only at the round's last piece.
                            // Earlier pieces of the round carry the old values in their headers.
                            if (uploaded + chunk == compressedBytes.size) {
                                uncompressedOffset += uncompressedBytes
                                for (i in 0 until uncompressedBytes) {
                                    crc = Decoder.crc(crc, buffer[i])
                                }
                            }
                            // Example with chunkSize 100, mid-file, and 250 compressed bytes: two
                            // pieces of 100 are sent. The last 50 bytes update offset and crc,
                            // then break here and are carried over. At end of file a short last
                            // piece is still sent.
                            if (chunk != chunkSize && uncompressedOffset < fileData.size) {
                                // This would lead to a non full chunk so won't be sent
                                break
                            }
                            LOG.debug("Sending compressed " + uploaded + "-" + (uploaded + chunk))
                            // The header's offset field receives uncompressedOffset. sendChunk
                            // returns the same length computed above.
                            chunk = sendChunk(
                                uncompressedOffset,
                                crc,
                                isFirstChunk,
                                compressedBytes,
                                uploaded,
                                false
                            )
                            uploaded += chunk
                            isFirstChunk = false
                            // The callback runs in a GlobalScope coroutine, so it may fire after
                            // this loop moves on. Example: round start 0, uploaded 100,
                            // uncompressedBytes 32768 reports 100, capped at fileData.size.
                            GlobalScope.launch {
                                try {
                                    progressBytes += min(uploaded, uncompressedBytes)
                                    progressBytes = min(progressBytes, fileData.size)
                                    progressCallback?.invoke(progressBytes, fileData.size)
                                } catch (e: Exception) {
                                    // Exceptions thrown by the progress callback are ignored
                                }
                            }
                        }
                        // The buffer is cleared and the unsent tail written back, so the next
                        // toByteArray starts with it.
                        compressedBuffer.reset()
                        if (uploaded < compressedBytes.size) {
                            // Couldn't send whole buffer, keep the remaining bytes for the next round
                            compressedBuffer.write(
                                compressedBytes,
                                uploaded,
                                compressedBytes.size - uploaded
                            )
                        }
                        setProgress(getChunkCount() + uploaded)
                    }
                }
            }
            // Returns null, the running CRC and false.
            return Triple(null, crc, false)
        } catch (e: GZIPException) {
            LOG.error("Failed to compress data", e)
            // jzlib failures are rethrown as COMPRESSION_ERROR with the cause kept.
            throw FileTransferException2(FileTransferException2.ErrorCode.COMPRESSION_ERROR, e)
        }
    }

    /**
     * Sends compressedBytes from uploaded as one message and returns the payload length. A wrong
     * packet ID with status 0 is retried once by recursion.
     */
    private suspend fun sendChunk(
        compressedOffset: Int,
        checksum: Int,
        firstChunk: Boolean,
        compressedBytes: ByteArray,
        uploaded: Int,
        retry: Boolean
    ): Int {
        val chunk = min(compressedBytes.size - uploaded, chunkSize)
        // Fails when uploaded has already reached the end of compressedBytes.
        require(chunk > 0) { "Invalid compressedOffset supplied" }

        val fileDataMessage = ByteArray(chunk + HEADER_SIZE)
        fileDataMessage[0] = packetCounter.toByte() // Packet counter
        // Bit 1 marks the first chunk. Bit 2 marks the last piece of compressedBytes, which is set
        // at the end of every round, not only at end of file.
        fileDataMessage[1] = if (firstChunk) 1 else 0
        if (uploaded + chunk >= compressedBytes.size) {
            fileDataMessage[1] = (fileDataMessage[1] or 2)
        }

        // Bytes 2–5 hold the offset as little-endian and bytes 6–7 the checksum. The payload
        // starts at byte 8.
        fileDataMessage.writeUInt32LeAt(2, compressedOffset)
        fileDataMessage.writeUInt16LeAt(6, checksum)
        System.arraycopy(compressedBytes, uploaded, fileDataMessage, 8, chunk)

        val statusMsg = messenger.exchange(5054, fileDataMessage)

        // The reply needs at least byte 0, the packet ID, and byte 1, the status.
        if (statusMsg.size < 2) {
            throw FileTransferException2(
                FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE,
                "File data response is too short: " + statusMsg.size
            )
        }

        val packetID = statusMsg.readUByte(0)
        val status = statusMsg[1].toInt()

        when (status) {
            0 -> {
                if (packetID != packetCounter) {
                    // The retry resends with the same packetCounter, since it has not been
                    // incremented yet.
                    if (retry) {
                        LOG.error("Packet counter still wrong after retry. Transfer cannot continue")
                        throw FileTransferException2(FileTransferException2.ErrorCode.UNEXPECTED_PACKET_COUNTER)
                    }
                    LOG.warn("Unexpected packet counter received $packetID expected $packetCounter. Retrying message.")
                    return sendChunk(
                        compressedOffset,
                        checksum,
                        firstChunk,
                        compressedBytes,
                        uploaded,
                        true
                    )
                }
            }

            1 -> {
                LOG.error("ABORT_TRANSFER response received")
                throw FileTransferException2(FileTransferException2.ErrorCode.CANCELLED_BY_DEVICE)
            }

            2 -> {
                LOG.error("INCORRECT_CRC response received")
                throw FileTransferException2(FileTransferException2.ErrorCode.CRC_MISMATCH)
            }

            3 -> {
                LOG.error("DECOMPRESS_FAILURE response received")
                throw FileTransferException2(FileTransferException2.ErrorCode.COMPRESSION_ERROR)
            }

            4 -> {
                // Status 4 needs a third byte.
                if (statusMsg.size < 3) {
                    throw FileTransferException2(
                        FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE,
                        "File data response is too short: " + statusMsg.size
                    )
                }

                var count = statusMsg.readUByte(2)

                // Example: with packetCounter 7, the reply bytes 7, 4, 8 are accepted.
                if (packetID + 1 != count || packetID != packetCounter) {
                    throw FileTransferException2(FileTransferException2.ErrorCode.UNEXPECTED_PACKET_COUNTER)
                }
            }

            else -> throw FileTransferException2(
                FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Invalid file data status $status"
            )
        }

        // Reached only after an accepted status 0 or 4.
        packetCounter++

        if (packetCounter > 255) {
            packetCounter = 0
        }

        return chunk
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("GFDI#CompressedFileSender")
        /**
         * Covers header bytes 0–7: counter, flags, offset and checksum.
         */
        private const val HEADER_SIZE = 8

        // Only window bits from 9 to 15 are accepted
        fun isValidWindowBits(v: Int) = v in 9..15
    }
}
