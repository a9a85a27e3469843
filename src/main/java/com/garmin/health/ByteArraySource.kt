/*
 * Serves an in-memory byte array as a ByteStream, with one read position that readByte, readBytes
 * and read2 advance and seek2 sets. Every move of that position stays within the array bounds.
 */
package com.garmin.health

class ByteArraySource(private val data: ByteArray) : ByteStream {
    private var position = 0
    override fun getSize() = data.size.toLong()

    override fun readByte(): Byte? {
        if (position >= size) return null
        return data[position++]
    }

    override fun isEof(): Boolean = position < data.size

    override fun readBytes(count: Int): ByteArray {
        // Caps the request at the bytes that remain, so asking for 10 with 4 left returns a 4-byte
        // array.
        val actualCount = minOf(count, (size - position).toInt())
        val bytes = ByteArray(actualCount)
        read2(bytes, 0, actualCount)
        return bytes
    }

    override fun read2(destination: ByteArray, offset: Int, length: Int): Int {
        val bytesRead = minOf(data.size - position, length)
        if (bytesRead == 0) return 0
        data.copyInto(destination = destination, destinationOffset = offset, startIndex = position, endIndex = position + bytesRead)
        position += bytesRead
        return bytesRead
    }

    override fun seek2(offset: Long) {
        // Clamps out-of-range offsets: a negative offset goes to the start and one past the end
        // goes to size.
        when {
            offset < 0 -> position = 0
            offset > size -> position = size.toInt()
            else -> position = offset.toInt()
        }
    }

    override fun close() {
        // no-op as there is no underlying resource to close
    }
}
