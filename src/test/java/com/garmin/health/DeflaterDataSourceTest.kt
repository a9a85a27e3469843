/*
 * Streams a 100,000-byte file through DeflaterDataSource in 512-byte reads, then inflates
 * everything collected with java.util.zip.Inflater and expects exactly the original bytes back.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import java.util.zip.Inflater
import org.junit.Assert.assertArrayEquals
import org.junit.Test

/**
 * A file sent with the compression window the device negotiated arrives whole: what the transfer
 * reads from the deflating source inflates back to the file's bytes.
 */
class DeflaterDataSourceTest {

    @Test
    fun compressedFileInflatesToTheOriginal() {
        // Each value repeats 7 times and the values cycle every 251, so bytes 0 to 6 are 0 and
        // bytes 7 to 13 are 1. The data compresses but is not uniform.
        val file = ByteArray(100_000) { ((it / 7) % 251).toByte() }
        val deflated = DeflaterDataSource(ByteArraySource(file), 15, bufferSize = 4096)

        // Read the way the multi-link writer does: chunks while the source reports more.
        val sent = ByteArrayOutputStream()
        val chunk = ByteArray(512)
        while (deflated.isEof()) {
            val read = deflated.read2(chunk, 0, chunk.size)
            sent.write(chunk, 0, read)
        }
        deflated.close()

        val inflater = Inflater().apply { setInput(sent.toByteArray()) }
        // The buffer is one byte larger than the file, so any surplus output shows up as a size
        // mismatch rather than being cut off.
        val received = ByteArray(file.size + 1)
        val size = inflater.inflate(received)
        assertArrayEquals(file, received.copyOf(size))
    }
}
