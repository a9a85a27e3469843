/*
 * Receives sequenced, deflate-compressed payloads, inflates them into the given output and answers
 * each one with a short status reply. Each payload header holds a sequence number, block flags, a
 * size used as the byte count at which the CRC is checked, and an expected CRC. Inflated bytes
 * pass through a checksum stream that compares its running CRC when its byte count reaches that
 * size. decodePayload is the single entry point and expects payloads in sequence order. At each
 * block end the inflater is replaced, while the checksum stream with its count and CRC carries on
 * across blocks.
 */
package com.garmin.health

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.InflaterOutputStream
import java.util.zip.ZipException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CompressedDataProcessor(output: OutputStream, private val sizeLimit: Int) : PayloadCodec {

    private val logger: Logger =
            LoggerFactory.getLogger(GfdiTag.buildTag("CompressedDataProcessor", this, null))

    /**
     * Sequence number the next payload must carry; starts at 0 and wraps from 255 back to 0.
     */
    private var sequence = 0

    private val checksumStream: ChecksumOutputStream
    private var inflater: InflaterOutputStream
    /**
     * Total compressed bytes consumed so far, headers excluded; reported by getMessageLength.
     */
    private var processedBytes: Int = 0
    /**
     * Recomputed at each block end as crcOffset < sizeLimit and reported by isReady.
     */
    private var accepting: Boolean = true

    init {
        this.checksumStream = ChecksumOutputStream(output)
        // Data flows from the inflater to checksumStream to output, so the CRC covers the
        // decompressed bytes.
        this.inflater = InflaterOutputStream(checksumStream)
    }

    override fun isReady(): Boolean {
        return accepting
    }

    override fun getMessageType(): Int {
        // Returns the checksum stream's total count of inflated bytes written so far.
        return checksumStream.count
    }

    override fun getMessageLength(): Int {
        return processedBytes
    }

    override fun decodePayload(payload: ByteArray): Pair<FileTransferException2?, ByteArray?> {
        var ftce: FileTransferException2?

        // Empty payload is not ok
        if (payload.isEmpty()) {
            logger.error("Empty compressed data payload")
            ftce = FileTransferException2(FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE)
            // With no sequence byte to echo, the reply carries the currently expected sequence
            // instead.
            return Pair(ftce, ByteArray(2).apply {
                this[0] = sequence.toByte()
                this[1] = MESSAGE_FORMAT_ERROR
            })
        }

        // Parse response sequence number
        val responseSequenceNumber = payload.readUByte(0)

        // Message format error
        if (payload.size < 8) {
            // Eight header bytes are required: sequence, flags, a 32-bit little-endian size and a
            // 16-bit little-endian CRC.
            logger.error("Received malformed compressed data payload")
            ftce = FileTransferException2(FileTransferException2.ErrorCode.MALFORMED_GFDI_MESSAGE)
            return Pair(ftce, ByteArray(2).apply {
                this[0] = responseSequenceNumber.toByte()
                this[1] = MESSAGE_FORMAT_ERROR
            })
        }

        // Check sequence number
        if (responseSequenceNumber != sequence) {
            // Out of sequency
            return Pair(
                    null,
                    ByteArray(3)
                            .apply {
                                // Out-of-order payloads raise no exception; the three-byte reply
                                // echoes the received number and the expected one, e.g. receiving
                                // 5 while expecting 3 gives [5, WILL_NOT_ACCEPT, 3].
                                this[0] = responseSequenceNumber.toByte()
                                this[1] = WILL_NOT_ACCEPT
                                this[2] = sequence.toByte()
                            })
        } else {
            // Increase sequence number
            sequence++
            if (sequence > 255) {
                // The sequence advances before the data is checked, so a later CRC or inflate
                // failure still moves the expected number on.
                sequence = 0
            }
        }

        // Read fields
        //  Block flags
        val compressionFlags = payload.readUByte(1)
        //  Uncompressed data size
        val uncompressedSize = payload.readUInt32Le(2)
        //  Expected checksum
        val expectedCrc = payload.readUInt16Le(6)

        // Prepare checksum
        checksumStream.crcOffset = uncompressedSize.toInt()
        // The check runs only when the checksum stream's cumulative count equals crcOffset
        // exactly, so an offset already at or below the current count is not checked.
        checksumStream.expectedCrc = expectedCrc.toInt()

        // Write to output
        try {
            // Writing may trigger the CRC check inside the checksum stream; at a block end (flag
            // 0x02) the inflater is finished, replaced for the next block, and accepting turns
            // false once crcOffset reaches sizeLimit, e.g. 4096 against a limit of 4096.
            inflater.write(payload, 8, payload.size - 8)
            // For example, 100 bytes so far plus a 58-byte payload (50 data bytes) gives 150.
            processedBytes = getMessageLength() + (payload.size - 8)

            // Finish inflating
            if (compressionFlags and COMPRESSION_FLAG_BLOCK_END != 0) {
                // Finishing the inflater also finishes validation of the checksum
                inflater.finish()

                // Create a new inflater ready for the next transfer block
                inflater = InflaterOutputStream(checksumStream)

                // Check if we have reached the limit
                accepting = checksumStream.crcOffset < sizeLimit
            }
        } catch (e: CrcMismatchException) {
            // CrcMismatchException and ZipException are both IOException subclasses, so their
            // clauses must come before the general IOException clause or they would be reported as
            // internal errors.
            logger.error("Compressed data payload has incorrect CRC")
            ftce = FileTransferException2(FileTransferException2.ErrorCode.CRC_MISMATCH)
            return Pair(
                    ftce,
                    ByteArray(2)
                            .apply {
                                this[0] = responseSequenceNumber.toByte()
                                this[1] = FAILED_CRC
                            })
        } catch (e: ZipException) {
            logger.error("Failed to inflate compressed payload", e)
            ftce = FileTransferException2(
                    FileTransferException2.ErrorCode.COMPRESSION_ERROR,
                    e
            )
            return Pair(
                    ftce,
                    ByteArray(2)
                            .apply {
                                this[0] = responseSequenceNumber.toByte()
                                this[1] = FAILED_DECOMPRESSION
                            })
        } catch (e: IOException) {
            // Any other write failure from the output is answered with a format error status.
            logger.error("Failed to write data to output")
            ftce = FileTransferException2(
                    FileTransferException2.ErrorCode.INTERNAL_ERROR,
                    e
            )
            return Pair(
                    ftce,
                    ByteArray(2)
                            .apply {
                                this[0] = responseSequenceNumber.toByte()
                                this[1] = MESSAGE_FORMAT_ERROR
                            })
        }

        // Success
        return Pair(
                null,
                ByteArray(2)
                        .apply {
                            this[0] = responseSequenceNumber.toByte()
                            this[1] = SUCCESS
                        })
    }

    /**
     * Forwards bytes to the wrapped stream while keeping a CRC and a byte count that are never
     * reset, so both run across all payloads and blocks.
     */
    private class ChecksumOutputStream(output: OutputStream) : FilterOutputStream(output) {

        private var crc: Int = 0
        var count: Int = 0
        var crcOffset: Int = 0
        var expectedCrc: Int = 0

        @Throws(IOException::class)
        override fun write(b: ByteArray?) {
            // A null array is passed on with length 0.
            this.write(b, 0, b?.size ?: 0)
        }

        @Throws(IOException::class)
        override fun write(b: Int) {
            out.write(b)
            // The byte reaches the output before the CRC update, so on a mismatch it has already
            // been written.
            crc = Decoder.crc(crc, b.toByte())

            count++
            if (crcOffset == count) {
                if (crc != expectedCrc) {
                    throw CrcMismatchException()
                }
            }
        }

        @Throws(IOException::class)
        override fun write(b: ByteArray?, off: Int, len: Int) {
            // The whole range is forwarded first, then folded into the CRC byte by byte, so the
            // check fires at the exact byte where count meets crcOffset, even in mid-range.
            out.write(b, off, len)
            if (b != null) {
                for (i in off until off + len) {
                    crc = Decoder.crc(crc, b[i])

                    count++
                    if (crcOffset == count) {
                        if (crc != expectedCrc) {
                            throw CrcMismatchException()
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses IOException so it can propagate through the inflater's write and finish.
     */
    private class CrcMismatchException : IOException()

    companion object {
        // Response status
        internal const val SUCCESS: Byte = 0x00
        /**
         * Status codes placed in the second byte of each reply.
         */
        internal const val WILL_NOT_ACCEPT: Byte = 0x04
        internal const val FAILED_CRC: Byte = 0x02
        internal const val FAILED_DECOMPRESSION: Byte = 0x03
        internal const val MESSAGE_FORMAT_ERROR: Byte = 0x01

        // Flags
        private const val COMPRESSION_FLAG_BLOCK_END = 0x02
    }
}
