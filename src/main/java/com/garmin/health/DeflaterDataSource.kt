/*
 * Serves the wrapped source's bytes deflate-compressed, one input chunk of up to bufferSize bytes
 * at a time. read2 first drains compressed bytes left over from the previous chunk. If the caller
 * wants more, it reads a chunk and deflates it with a sync flush so that chunk's output is
 * complete in outputBuffer. It finishes the stream when the chunk reaches the source size, then
 * drains again. Size and positions count uncompressed source bytes, while bytesServed counts
 * compressed bytes handed out.
 */
package com.garmin.health

import com.jcraft.jzlib.Deflater
import com.jcraft.jzlib.DeflaterOutputStream
import java.io.ByteArrayOutputStream
import kotlin.math.min
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Wraps DataSource so that it can be compressed using JZlib Deflater.
 * calling close ensures that all streams are closed.
 */
internal class DeflaterDataSource(
  private val source: ByteStream,
  level: Int,
  bufferSize: Int = 32768,
) : ByteStream {
  private val size: Long = source.size

  override fun getSize(): Long = size

  private val logger: Logger = LoggerFactory.getLogger("FT#DeflaterDataSource")

  private val inputBuffer = ByteArray(bufferSize)
  private val outputBuffer = ByteArrayOutputStream()
  private val deflaterStream = DeflaterOutputStream(outputBuffer, Deflater(-1, level)).apply { setSyncFlush(true) }

  private var compressedBuffer: ByteArray? = null
  private var bufferPosition: Int = 0
  private var readPosition: Long = 0
  /**
   * Uncompressed length of the chunk whose output is being served; it is added to readPosition
   * only once that output is fully drained.
   */
  private var lastChunkLength: Int = 0

  private fun drainBuffer(buffer: ByteArray, offset:Int, length: Int): Int {
    if ((compressedBuffer == null) && (outputBuffer.size() == 0)) {
      return 0
    }
    // Takes a fresh snapshot only when there is none or it is used up, for example null, or
    // position 100 of 100.
    if ((compressedBuffer?.size ?: Int.MIN_VALUE) <= bufferPosition) {
      compressedBuffer = outputBuffer.toByteArray()
      bufferPosition = 0
    }
    val bytesRead = min(compressedBuffer!!.size - bufferPosition, length)
    System.arraycopy(compressedBuffer!!, bufferPosition, buffer, offset, bytesRead)
    bytesServed += bytesRead
    bufferPosition += bytesRead
    // outputBuffer is reset and refilled with the unserved tail: 100 compressed bytes with length
    // 40 serve 40 and leave 60 here for the next call.
    outputBuffer.reset()
    if (bufferPosition >= compressedBuffer!!.size) {
      compressedBuffer = null
      readPosition += lastChunkLength
      lastChunkLength = 0
    } else {
      compressedBuffer?.let {
        val remaining = (bufferPosition)
        outputBuffer.write(it, remaining, it.size - remaining)
      }
    }

    return bytesRead
  }

  override fun readByte(): Byte? = readBytes(1).firstOrNull()

  override fun isEof(): Boolean {
    // Also reports true while compressed bytes are still waiting in the buffer.
    if (source.isEof()) return true
    return (compressedBuffer?.size ?: Int.MIN_VALUE) > bufferPosition
  }

  override fun close() {
    source.close()
    close2()
  }

  fun close2() {
    deflaterStream.close()
    outputBuffer.close()
  }

  var bytesServed: Long = 0
    private set

  override fun readBytes(requestedBytes: Int): ByteArray {
    if (readPosition >= size) { return ByteArray(0) }
    // The cap uses the count of uncompressed source bytes still unread.
    val actualRequestedBytes = min(requestedBytes, (size - readPosition).toInt())
    var result = ByteArray(actualRequestedBytes)
    val bytesRead = read2(result, 0, actualRequestedBytes)
    if (bytesRead < result.size) {
      result = result.copyOf(bytesRead)
    }
    return result;
  }

  override fun read2(buffer: ByteArray,  offset:Int, len:Int): Int {
    if (readPosition >= size) {return 0}
    var totalBytesRead: Int = drainBuffer(buffer, offset, len)
    // A new chunk is compressed only after the pending output was fully drained, so
    // compressedBuffer is null and outputBuffer empty at this point.
    if ((totalBytesRead < (len)) && (readPosition < size)) {
      lastChunkLength = source.read2(inputBuffer, 0, inputBuffer.size)
      logger.debug("Compressing bytes ${readPosition}-${readPosition + lastChunkLength} out of ${source.size}")
      deflaterStream.write(inputBuffer, 0, lastChunkLength)
      deflaterStream.flush()

      if ((readPosition + lastChunkLength) == size) {
        logger.debug("End of uncompressed file. Finishing deflater")
        deflaterStream.finish()
      }

      totalBytesRead += drainBuffer(buffer, offset + totalBytesRead, len - totalBytesRead)
    }
    return totalBytesRead
  }

  /**
   * The offset is an uncompressed source position; all pending compressed output is dropped.
   */
  override fun seek2(offset: Long) {
    readPosition = offset
    lastChunkLength = 0
    compressedBuffer = null
    bufferPosition = 0
    outputBuffer.reset()
    source.seek2(offset)
  }
}
