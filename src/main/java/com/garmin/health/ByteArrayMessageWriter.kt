/*
 * Buffers every chunk written through DataSink2 in memory; toByteArray returns all bytes written
 * so far and getSize gives their count.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream

class ByteArrayMessageWriter : DataSink2 {
    private val buffer = ByteArrayOutputStream()

    fun toByteArray(): ByteArray {
        return buffer.toByteArray()
    }

    override fun write(data: ByteArray) {
        buffer.write(data)
    }

    override fun close() {
        buffer.close()
    }

    override fun getSize(): Long {
        return buffer.size().toLong()
    }
}
