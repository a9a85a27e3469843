/*
 * Compresses and decompresses whole byte arrays with jzlib, building fresh streams on each call so
 * that calls share no state.
 */
package com.garmin.health

import com.jcraft.jzlib.Deflater
import com.jcraft.jzlib.DeflaterOutputStream
import com.jcraft.jzlib.Inflater
import com.jcraft.jzlib.InflaterInputStream
import com.jcraft.jzlib.JZlib
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.io.use

/**
 * Stateless zlib compression/decompression utility backed by [com.jcraft.jzlib].
 */
object ZlibCodec {

    /**
     * A windowBits of 15 selects the zlib wrapper with a 32 KB window; offset and length pick a
     * slice, which defaults to the whole array.
     */
    fun compress(data: ByteArray, offset: Int = 0, length: Int = data.size, windowBits: Int = 15): ByteArray {
        ByteArrayOutputStream().use { baos ->
            DeflaterOutputStream(baos, Deflater(JZlib.Z_DEFAULT_COMPRESSION, windowBits)).use { stream ->
                stream.write(data, offset, length)
                stream.flush()
                // finish() writes the final block and trailer, so the bytes returned next form a
                // complete stream.
                stream.finish()
                return baos.toByteArray()
            }
        }
    }

    fun decompress(data: ByteArray, windowBits: Int = 15): ByteArray {
        ByteArrayInputStream(data).use { inputStream ->
            InflaterInputStream(inputStream, Inflater(windowBits)).use { stream ->
                return stream.readBytes()
            }
        }
    }

}
