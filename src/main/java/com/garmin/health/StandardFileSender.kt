/*
 * Sends a file to the device one slice at a time through exchanges of message 5004, each framed by
 * a 7-byte header that carries a running CRC. sendFileChunk reads the next slice from the
 * FileData, extends the caller's CRC over it, sends it and turns the reply status into a next
 * offset and CRC or an exception. The caller passes the returned offset and CRC into the next call
 * and stops when the offset is null. getSliceSize separately computes a CRC over the file's
 * leading bytes.
 */
package com.garmin.health

import com.garmin.health.FileTransferException2.ErrorCode
import kotlin.math.min
import org.slf4j.LoggerFactory

class StandardFileSender(
    private val messenger: MessageChannel,
    private val fileData: FileData,
) : FileTransfer {

    /**
     * Holds the offset of the first sendFileChunk call and stays null until then, so getChunkCount
     * returns 0 before any send.
     */
    private var startOffset: Int? = null

    override fun getFileInfo() = messenger
    override fun getChunkCount(): Int {
        // For example, a size of 1000 with a first offset of 200 gives 800.
        return startOffset?.let { offset -> getTransferState().getSize() - offset } ?: 0
    }

    override suspend fun sendFileChunk(
        fileOffset: Int,
        fileCrc: Int,
        hasMoreFiles: Boolean,
        progressListener: ((sent: Int, total: Int) -> Unit)?,
    ): Triple<Int?, Int, Boolean> {
        if (startOffset == null) {
            startOffset = fileOffset
        }

        // Header: flag byte, 16-bit running CRC at 1, 32-bit offset at 3, then the slice data.
        val maxSliceSize = min(getTransferState().getSize() - fileOffset, chunkSize)
        // Slice length is capped by the bytes remaining: size 1000, offset 900 and chunkSize 249
        // give 100 data bytes plus the 7 header bytes.
        val data = ByteArray(HEADER_SIZE + maxSliceSize)
        data[0] = (if (hasMoreFiles) 1 else 0).toByte()
        data.writeUInt32LeAt(3, fileOffset)

        val previousFileCrc = fileCrc
        var newFileCrc = previousFileCrc
        // readFully reads from the FileData's current position, not from fileOffset, so that
        // position must match fileOffset. A short read means the stated size is larger than the
        // data.
        if (getTransferState().readFully(data, HEADER_SIZE, maxSliceSize) < maxSliceSize) {
            throw FileTransferException2(ErrorCode.INTERNAL_ERROR, "Incorrect file size supplied")
        }

        // The CRC covers only the slice bytes, continues from the caller's fileCrc, and is stored
        // at byte 1 once computed.
        for (i in HEADER_SIZE until data.size) {
            newFileCrc = Decoder.crc(newFileCrc, data[i])
        }
        data.writeUInt16LeAt(1, newFileCrc)

        val payload = try {
            // Any exchange failure is wrapped, and the reply's first byte is read as the status.
            getFileInfo().exchange(5004, data)
        } catch (ex: Exception) {
            throw FileTransferException2(ex)
        }

        val statusVal = payload.firstOrNull()?.toInt() ?: throw FileTransferException2(
            ErrorCode.MALFORMED_GFDI_MESSAGE,
            "File data response is too short: ${payload.size}"
        )

        return when (statusVal) {
            0 -> {
                if (payload.size < 5) {
                    throw FileTransferException2(
                        ErrorCode.MALFORMED_GFDI_MESSAGE,
                        "File data response is too short: ${payload.size}"
                    )
                } else {
                    // Bytes 1 to 4 hold the device's next offset, and reaching the file size ends
                    // the transfer with a null offset.
                    val nextDataOffset = payload.readUInt32Le(1).toInt()
                    if (nextDataOffset == getTransferState().getSize()) {
                        return Triple(null, newFileCrc, false)
                    }

                    // Any other offset must be exactly one full chunk further on: offset 0 with
                    // chunkSize 249 expects 249.
                    val expectedOffset = fileOffset + chunkSize

                    if (nextDataOffset != expectedOffset) {
                        LOG.warn("Send file expected dataOffset: $expectedOffset, nextDataOffset: $nextDataOffset")

                        throw FileTransferException2(
                            ErrorCode.OFFSET_MISMATCH,
                            "Device reported unexpected data offset"
                        )
                    }

                    return Triple(nextDataOffset, newFileCrc, false)
                }
            }

            1 -> {
                // The device asks for the same slice again.
                getTransferState().seek(fileOffset)
                // Seeking back rewinds the reader, and the earlier CRC is returned so the resend
                // computes the same value.
                return Triple(fileOffset, previousFileCrc, hasMoreFiles)
            }

            2 -> {
                throw FileTransferException2(ErrorCode.CANCELLED_BY_DEVICE)
            }
            3 -> {
                throw FileTransferException2(ErrorCode.CRC_MISMATCH)
            }
            4 -> {
                throw FileTransferException2(ErrorCode.OFFSET_MISMATCH)
            }
            else -> throw FileTransferException2(
                ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Invalid file data status $statusVal"
            )
        }
    }
    override fun getTransferState() = fileData

    /**
     * Reads the first offset bytes from the FileData's current position in chunkSize pieces and
     * folds them into a CRC starting at 0. For example, offset 500 with chunkSize 249 reads 249,
     * 249 and then 2 bytes.
     */
    override fun getSliceSize(offset: Int): Int {
        var crc = 0
        val bufferSize = chunkSize
        val data = ByteArray(bufferSize)
        var currentOffset = 0
        while (currentOffset < offset) {
            val bytesRead = min(bufferSize, offset - currentOffset)
            getTransferState().readFully(data, 0, bytesRead)
            for (i in 0 until bytesRead) {
                crc = Decoder.crc(crc, data[i])
            }
            currentOffset += bytesRead
        }

        return crc
    }

    /**
     * Each slice's data length is the messenger's status value minus the 7-byte header.
     */
    private val chunkSize = getFileInfo().status - HEADER_SIZE

    private companion object {
        private const val HEADER_SIZE = 7
        private val LOG = LoggerFactory.getLogger(GfdiTag.buildTag("StandardFileSender", this, null))
    }
}
