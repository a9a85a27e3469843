/*
 * Decompresses incoming chunks into a wrapped sink. Each write goes into an InflaterOutputStream
 * and is flushed at once. The stream's output passes through an inner stream that forwards every
 * decompressed piece to the wrapped sink. getSize reports uncompressed bytes from the wrapped
 * sink, while compressedTotal counts the compressed input. close only closes the wrapped sink, and
 * release finishes and ends the inflater.
 */
package com.garmin.health

import java.io.OutputStream
import java.util.zip.Inflater
import java.util.zip.InflaterOutputStream
import java.util.zip.ZipException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * DataSink that inflates incoming compressed data into the given dataSink
 */
internal class InflaterDataSink(val dataSink: DataSink2, bufferSize: Int = DEFAULT_BUFFER_SIZE) :
    DataSink2 {
    companion object {
        const val DEFAULT_BUFFER_SIZE = 32768
        private val logger: Logger = LoggerFactory.getLogger("FT#InflaterDataSink")
    }

    private val outputBuffer = ForwardingOutputStream()
    private val inflater = Inflater()
    /**
     * bufferSize sets the stream's output buffer, which is 32768 bytes by default.
     */
    private val inflaterStream = InflaterOutputStream(outputBuffer, inflater, bufferSize)

    val compressedTotal: Long
        get() = inCount

    override fun close() {
        dataSink.close()
    }

    /**
     * Grows only after the inflater stream accepts a chunk, so a failed write is not counted.
     */
    private var inCount: Long = 0

    override fun getSize(): Long =
        dataSink.size

    private fun describeState(incoming: Int): String =
        "uncompTotal:${dataSink.size}, compTotal:$inCount, incoming:$incoming"

    /**
     * A ZipException becomes compressionFailed, and any other exception becomes RequestException3.
     * For example, a 100-byte chunk that fails during flush reports "(flush)" with incoming:100,
     * and it is already counted in compTotal.
     */
    override fun write(data: ByteArray) {
        // set once the data was written, so a failure while flushing is told apart
        var flushed = ""
        try {
            inflaterStream.write(data)
            inCount += data.size
            flushed = " (flush)"
            inflaterStream.flush()
        } catch (e: Exception) {
            logger.error("Failed to decompress$flushed ${describeState(data.size)}: ${e.message}")

            when (e) {
                is ZipException -> throw FileTransferException.compressionFailed("Failed to decompress$flushed: ${e.message}", e)
                else -> throw RequestException3("Failed to decompress$flushed: ${e.message}", e)
            }
        }
    }

    /**
     * Errors from finish and end are ignored. After end, the inflater cannot be used again.
     */
    internal fun release() {
        try {
            inflaterStream.finish()
        } catch (e: Exception) {
        }

        try {
            inflater.end()
        } catch (e: Exception) {
        }
    }

    private inner class ForwardingOutputStream : OutputStream() {
        override fun write(b: ByteArray?) {
            if (b != null) {
                dataSink.write(b)
            }
        }

        override fun write(b: Int) {
            dataSink.write(byteArrayOf(b.toByte()))
        }

        /**
         * A full-array write is passed through without copying. Otherwise the range is copied and
         * clipped to the array end: size 10, off 8, len 5 copies two bytes. An offset past the end
         * writes nothing.
         */
        override fun write(b: ByteArray?, off: Int, len: Int) {
            if (b != null) {
                if (off == 0 && len == b.size) {
                    dataSink.write(b)
                } else {
                    if (off < b.size) {
                        dataSink.write(b.copyOfRange(off, minOf(len + off, b.size)))
                    }
                }
            }
        }
    }
}
