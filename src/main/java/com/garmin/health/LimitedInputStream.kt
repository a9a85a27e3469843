/*
 * Wraps a stream so reads end after limit bytes, counting only bytes returned by read calls; close
 * closes the wrapped stream.
 */
package com.garmin.health

import java.io.IOException
import java.io.InputStream

class LimitedInputStream(private val `in`: InputStream, private val limit: Long) : InputStream() {

    private var bytesRead: Long = 0

    override fun available(): Int {
        // Gives the remaining allowance, not what the wrapped stream holds: limit 10 after 4 bytes
        // read gives 6.
        return (limit - bytesRead).toInt()
    }

    override fun close() {
        `in`.close()
    }

    @Throws(IOException::class)
    override fun read(): Int {
        if (bytesRead >= limit) {
            return -1
        }

        val result = `in`.read()
        if (result != -1) {
            bytesRead++
        }
        return result
    }

    override fun skip(n: Long): Long {
        return `in`.skip(n)
    }

    override fun read(b: ByteArray): Int {
        return read(b, 0, b.size)
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (bytesRead >= limit) {
            return -1
        }

        // Caps the request at what remains: limit 10, 8 read, len 5 asks the wrapped stream for 2.
        val maxBytesToRead = Math.min(len.toLong(), limit - bytesRead)
        val result = `in`.read(b, off, maxBytesToRead.toInt())
        if (result != -1) {
            bytesRead += result.toLong()
        }
        return result
    }
}
