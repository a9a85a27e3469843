/*
 * Reads an in-memory byte array through FileData, using one cursor that seek, read and readFully
 * share and advance.
 */
package com.garmin.health

class ByteArrayReader(private val bytes: ByteArray) : FileData {

    private var index = 0

    override fun close() {
        // Nothing to do for byte array reader
    }

    override fun seek(position: Int) {
        if (position < getSize()) {
            index = position
        }
    }

    override fun getSize(): Int = bytes.size

    override fun readFully(destination: ByteArray, offset: Int, length: Int): Int {
        val rLen = bytes.size - index
        // With 10 bytes, the cursor at 8 and a length of 5, two bytes are copied and 2 is
        // returned.
        val readLen = Math.min(rLen, length)
        System.arraycopy(bytes, index, destination, offset, readLen)
        index += readLen
        return readLen

    }

    override fun read(): Int {
        if (index >= bytes.size) {
            return -1
        }
        val result = bytes[index].toInt()
        ++index
        // Masking turns a byte such as -1 into 255, so data never collides with the -1 end marker.
        return result and 255
    }
}
