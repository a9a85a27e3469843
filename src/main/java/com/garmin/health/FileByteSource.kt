/*
 * Serves a file's bytes through FileData using a read-only RandomAccessFile opened at
 * construction; reads advance its file pointer, which seek moves, and close releases it.
 */
package com.garmin.health

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.math.min

class FileByteSource(file: File): FileData {

    private val file = RandomAccessFile(file, "r")

    @Throws(IOException::class)
    override fun read(): Int {
        return file.read()
    }

    override fun close() {
        file.close()
    }

    override fun getSize(): Int {
        return file.length().toInt()
    }

    override fun readFully(destination: ByteArray, offset: Int, length: Int): Int {
        // Clamps the request to the bytes left after the pointer, so a 10-byte file at pointer 7
        // asked for 5 reads 3.
        val end = min((file.length() - file.filePointer).toInt(), length)
        var total = 0
        while (total < end) {
            val next = file.read(destination, offset + total, end - total)
            if (next == -1) {
                return total
            }
            total += next
        }
        return total
    }

    override fun seek(position: Int) {
        // Positions at or beyond the size are ignored, leaving the pointer where it was.
        if (position < getSize()) {
            file.seek(position.toLong())
        }
    }

}
