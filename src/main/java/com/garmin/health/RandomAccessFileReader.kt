package com.garmin.health

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.math.min

/**
 * [ByteStream] implementation that reads from a file
 *
 * @param file A reference to the file that will be read
 */
class RandomAccessFileReader(file: File) : ByteStream {
    /** Opened on first use */
    private val randomAccessFile by lazy { RandomAccessFile(file, "r") }

    /**
     * Read the next byte from the data source
     *
     * @return Byte read, or null at end of file
     */
    @Throws(IOException::class)
    override fun readByte(): Byte? = if (isEof()) randomAccessFile.read().toByte() else null

    /**
     * Indicates the state of the input data source
     *
     * @return True if more bytes can be read, false at end of file
     */
    override fun isEof(): Boolean = randomAccessFile.filePointer < randomAccessFile.length()

    /**
     * Close the input data source
     */
    override fun close() = randomAccessFile.close()
    /**
     * Reading the size opens the file lazily if it is not open yet.
     */
    override fun getSize(): Long = randomAccessFile.length()

    /**
     * Returns bytes from the data source, possibly truncated to the remaining size.
     */
    override fun readBytes(count: Int): ByteArray =
        ByteArray(min(count, (randomAccessFile.length() - randomAccessFile.filePointer).toInt()))
            .apply { read2(this, 0, this.size) }

    /**
     * Returns the number of bytes actually copied, which is at most length and never runs past end
     * of file, so readFully never hits EOF.
     */
    override fun read2(destination: ByteArray, offset: Int, length: Int): Int =
        min((randomAccessFile.length() - randomAccessFile.filePointer).toInt(), length).apply {
            randomAccessFile.readFully(destination, offset, this)
        }

    /**
     * Out-of-range positions are clamped to [0, size] instead of being rejected.
     */
    override fun seek2(position: Long) {
        if (position < 0) {
            randomAccessFile.seek(0L)
        } else if (position < size) {
            randomAccessFile.seek(position)
        } else {
            randomAccessFile.seek(size)
        }
    }
}
