package com.garmin.health

/**
 * Reads from an in-memory array; position is always kept between 0 and size.
 */
class ByteArraySource(private val data: ByteArray) : DataSource2 {
    private var position = 0
    override val size = data.size.toLong()

    override fun readByte(): Byte? {
        // Returns null rather than throwing when no bytes remain.
        if (position >= size) return null
        return data[position++]
    }

    override val isEof: Boolean
        get() = position < data.size

    override fun readBytes(count: Int): ByteArray {
        // Example: with size 10, position 8 and count 5, this returns a 2-byte array.
        val actualCount = minOf(count, (size - position).toInt())
        val bytes = ByteArray(actualCount)
        read(bytes, 0, actualCount)
        return bytes
    }

    override fun read(destination: ByteArray, offset: Int, length: Int): Int {
        val bytesRead = minOf(data.size - position, length)
        // At the end of the data this returns 0, not -1.
        if (bytesRead == 0) return 0
        data.copyInto(destination = destination, destinationOffset = offset, startIndex = position, endIndex = position + bytesRead)
        position += bytesRead
        return bytesRead
    }

    override fun seek(offset: Long) {
        // Offsets out of range are clamped: -5 gives 0, and size+3 gives size.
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
