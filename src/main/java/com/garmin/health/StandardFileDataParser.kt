/*
 * Writes one file from chunked data packets into an output stream, accepting only the chunk whose
 * offset equals the number of bytes already received. Each chunk is checked against a CRC that
 * runs across all accepted bytes. Each call returns an optional error together with a 5-byte reply
 * carrying a status and the current offset. Duplicate or out-of-order packets are answered without
 * writing, and repeated invalid packets cancel the transfer.
 */
package com.garmin.health

import java.io.OutputStream
import org.slf4j.LoggerFactory

class StandardFileDataParser(
    private val output: OutputStream,
    private val totalLength: Int,
) : PayloadCodec {
    /**
     * Running CRC over every accepted data byte; it is updated only after a chunk passes its
     * check.
     */
    private var crc: Int = 0
    private var bytesReceived: Int = 0
    private var lastAcceptedOffset: Int = 0
    /**
     * Reset to 0 by every accepted chunk, so only unbroken runs of bad packets count toward the
     * limit.
     */
    private var consecutiveInvalidCount: Int = 0

    private val logger = LoggerFactory.getLogger(GfdiTag.buildTag("StandardFileDataParser", this, null))

    private var mismatchCount = 0

    companion object {
        private const val MAX_CONSECUTIVE_INVALID = 3
    }

    override fun isReady(): Boolean =
        getMessageLength() < totalLength

    override fun getMessageType(): Int =
        bytesReceived

    override fun getMessageLength(): Int =
        bytesReceived

    override fun decodePayload(payload: ByteArray): Pair<FileTransferException2?, ByteArray> {
        // Seven bytes is the minimum header; a payload of exactly seven bytes passes as an empty
        // chunk.
        if (payload.size < 7) {
            logger.error("Received malformed File Data request")
            return Pair(
                FileTransferException2(FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE),
                buildResponse(2),
            )
        }
        // Bytes 1-2 hold the CRC, bytes 3-6 the offset, file data starts at byte 7
        val expectedCrc = payload.readUInt16Le(1)
        val requestOffset = payload.readUInt32Le(3).toInt()

        if (requestOffset == getMessageLength()) {
            var chunkCrc = crc
            for (i in 7 until payload.size) {
                chunkCrc = Decoder.crc(chunkCrc, payload[i])
            }
            // On a mismatch neither the running CRC nor the byte count is advanced, so a resend of
            // the same offset is checked against the CRC of the accepted chunks alone.
            if (chunkCrc != expectedCrc) {
                logger.debug("Received File Data request. CRC Mismatch")
                return Pair(FileTransferException2(FileTransferException2.ErrorCode.CRC_MISMATCH), buildResponse(3))
            }
            crc = chunkCrc
            val dataSize = payload.size - 7
            output.write(payload, 7, dataSize)
            bytesReceived = getMessageLength() + dataSize
            lastAcceptedOffset = requestOffset
            consecutiveInvalidCount = 0
            return Pair(null, buildResponse(0))
        } else {
            // The limit is checked before counting, so three invalid packets in a row are answered
            // and the fourth aborts.
            if (consecutiveInvalidCount >= MAX_CONSECUTIVE_INVALID) {
                logger.debug("Too many consecutive invalid packets; aborting transfer")
                return Pair(
                    FileTransferException2(FileTransferException2.ErrorCode.CANCELLED_BY_APP),
                    buildResponse(2),
                )
            }

            // A repeat of the last accepted offset gets status 0 with the unchanged offset, and
            // its data is not written again.
            if (requestOffset == lastAcceptedOffset) {
                consecutiveInvalidCount++
                logger.debug("Received GFDI file data request. Duplicate packet. Retrying...")
                mismatchCount++
                return Pair(null, buildResponse(0))
            } else {
                logger.debug("Received GFDI file data request. Offset mismatch. Retrying...")
                consecutiveInvalidCount++
                mismatchCount++
                return Pair(null, buildResponse(4))
            }
        }
    }

    // Status byte followed by the current offset
    private fun buildResponse(status: Byte): ByteArray {
        val response = ByteArray(5)
        response[0] = status
        // The offset is the byte count so far, so it tells the sender where the next chunk must
        // start.
        response.writeUInt32LeAt(1, getMessageLength())
        return response
    }
}
