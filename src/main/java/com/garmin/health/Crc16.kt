/*
 * Byte-level helpers: a checksum over an array range and another over a stream both feed each byte
 * in order through Decoder.crc, and the rest read and write unsigned and little-endian numbers and
 * length-prefixed strings. Array writers overwrite bytes in place at an offset, while stream
 * writers append the low byte first. Unsigned readers mask away sign extension, so callers get
 * 0..255, 0..65535 and 0..0xFFFFFFFF instead of negative values. No state is shared; each function
 * touches only its receiver and arguments.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Runs Decoder.crc over bytes [offset, offset + length) starting from 0; length 0 returns 0,
 * and a range past the array end throws.
 */
fun ByteArray.checksum(offset: Int, length: Int): Int {
    var crc = 0
    for (i in offset until offset + length) {
        // Each byte is folded into the running value from the previous step, in index order.
        crc = Decoder.crc(crc, this[i])
    }

    return crc
}

@Deprecated(message = "Use com.garmin.util.io version")
fun ByteBuffer.readUByteFromBuffer(): Int {
    // Masking turns a signed byte such as -1 into 255.
    return get().toInt() and 0xFF
}

@Deprecated("Use com.garmin.util.io version")
fun ByteBuffer.readUInt16FromBuffer(): Int {
    // Reads two bytes in the buffer's own byte order, which is big-endian unless changed, then
    // masks to 0..65535.
    return short.toInt() and 0xFFFF
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.readUByte(offset: Int): Int {
    return this[offset].toInt() and 0xFF
}

@Deprecated("Use com.garmin.util.io version")
fun ByteBuffer.readUByteAt(index: Int): Int {
    return get(index).toInt() and 0xFF
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArrayOutputStream.writeUByte(value: Int) {
    // Only the low eight bits go out, so 0x1FF writes 0xFF.
    write(value and 255)
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArrayOutputStream.writeByte(value: Byte) {
    write(value.toInt())
}

@Deprecated("Use com.garmin.util.io version")
@Throws(IOException::class)
fun ByteArrayOutputStream.writeString(value: String) {
    // An empty string becomes one zero length byte with no payload.
    if (value.isEmpty()) {
        write(0)
    } else {
        // The length prefix is a single byte, so the UTF-8 payload is cut to its first 255 bytes.
        val maxSize = 255
        var rawBytes = value.toByteArray()
        if (rawBytes.size > maxSize) {
            rawBytes = rawBytes.copyOf(maxSize)
        }
        write(rawBytes.size)
        write(rawBytes)
    }
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.readUInt16Le(offset: Int): Int {
    // Low byte first: bytes 0x34, 0x12 at offset give 0x1234.
    return ((this[offset + 1].toInt() and 0xFF) shl 8) or (this[offset].toInt() and 0xFF)
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.readUInt32Le(offset: Int): Long {
    // Each byte is masked after shifting, so a negative byte's sign extension cannot fill higher
    // bits; 0xFF 0xFF 0xFF 0xFF gives 4294967295, not -1.
    return (this[offset].toLong() and 0xFFL) or
        ((this[offset + 1].toLong() shl 8) and 0xFF00L) or
        ((this[offset + 2].toLong() shl 16) and 0xFF0000L) or
        ((this[offset + 3].toLong() shl 24) and 0xFF000000L)
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.readUInt64Le(offset: Int): Long {
    // The top byte needs no mask because shl 56 pushes its sign-extended bits out; a top byte of
    // 0x80 or more makes the result negative.
    return (this[offset].toLong() and 0xFFL) or
        ((this[offset + 1].toLong() shl 8) and 0xFF00L) or
        ((this[offset + 2].toLong() shl 16) and 0xFF0000L) or
        ((this[offset + 3].toLong() shl 24) and 0xFF000000L) or
        ((this[offset + 4].toLong() shl 32) and 0xFF00000000L) or
        ((this[offset + 5].toLong() shl 40) and 0xFF0000000000L) or
        ((this[offset + 6].toLong() shl 48) and 0xFF000000000000L) or
        (this[offset + 7].toLong() shl 56)
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.writeUInt16LeAt(offset: Int, data: Int) {
    // Writes the low 16 bits at offset and offset + 1, low byte first; higher bits of data are
    // dropped.
    this[offset] = (data and 0xFF).toByte()
    this[offset + 1] = ((data shr 8) and 0xFF).toByte()
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArrayOutputStream.writeUInt16Le(value: Int) {
    write(value and 0xFF)
    write((value shr 8) and 0xFF)
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.writeUInt32LeLong(offset: Int, data: Long) {
    // Stores the low 32 bits little-endian at offset through offset + 3; bits above 32 are
    // ignored.
    this[offset] = (data and 255).toByte()
    this[offset + 1] = (data shr 8 and 255).toByte()
    this[offset + 2] = (data shr 16 and 255).toByte()
    this[offset + 3] = (data shr 24 and 255).toByte()
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArray.writeUInt32LeAt(offset: Int, data: Int) {
    // Sign extension of a negative Int reaches only bits that are never written, so -1 stores FF
    // FF FF FF.
    writeUInt32LeLong(offset, data.toLong())
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArrayOutputStream.writeUInt32Le(value: Long) {
    write((value and 0xFFL).toInt())
    write(((value shr 8) and 0xFFL).toInt())
    write(((value shr 16) and 0xFFL).toInt())
    write(((value shr 24) and 0xFFL).toInt())
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArrayOutputStream.writeIntAsUInt32Le(value: Int) {
    writeUInt32Le(value.toLong())
}

@Deprecated("Use com.garmin.util.io version")
fun ByteArrayOutputStream.writeUInt64Le(value: Long) {
    write((value and 0xFFL).toInt())
    write(((value shr 8) and 0xFFL).toInt())
    write(((value shr 16) and 0xFFL).toInt())
    write(((value shr 24) and 0xFFL).toInt())
    write(((value shr 32) and 0xFFL).toInt())
    write(((value shr 40) and 0xFFL).toInt())
    write(((value shr 48) and 0xFFL).toInt())
    write(((value shr 56) and 0xFFL).toInt())
}

@Deprecated("Use com.garmin.util.io version")
fun ByteBuffer.readUInt32FromBuffer(): Long {
    // Masks the signed Int so 0xFFFFFFFF reads as 4294967295.
    return int.toLong() and 0xFFFFFFFFL
}

@Deprecated("Use com.garmin.util.io version", level = DeprecationLevel.HIDDEN)
fun ByteBuffer.readString(bytesInString: Int): String {
    // A count of zero leaves the buffer position unchanged; otherwise the position advances by the
    // count and the bytes decode as UTF-8.
    return if (bytesInString == 0) {
        ""
    } else {
        val tmp = ByteArray(bytesInString)
        get(tmp)
        tmp.toString(Charsets.UTF_8)
    }
}

@Throws(IOException::class)
fun InputStream.checksumStream(startingValue: Int, bytesToChecksum: Int): Int {
    var totalChecksum = startingValue
    var bytesRemaining = bytesToChecksum
    // The post-decrement runs the body exactly bytesToChecksum times, and a count of zero or less
    // returns startingValue unchanged.
    while (bytesRemaining-- > 0) {
        // End of stream stops early and returns the checksum so far, with no error for a short
        // stream.
        when (val byte = read()) {
            -1 -> return totalChecksum
            else -> totalChecksum = Decoder.crc(totalChecksum, byte.toByte())
        }
    }
    return totalChecksum
}

@Throws(IOException::class)
fun InputStream.readFully(buffer: ByteArray, offset: Int, bytesToRead: Int): Int {
    var bytesReadTotal = 0
    var tempOffset = offset
    while (bytesReadTotal < bytesToRead) {
        // A single read may deliver fewer bytes than asked, so it loops; the total is below
        // bytesToRead only when the stream ended first.
        when (val bytesRead = read(buffer, tempOffset, bytesToRead - bytesReadTotal)) {
            -1 -> return bytesReadTotal
            else -> {
                tempOffset += bytesRead
                bytesReadTotal += bytesRead
            }
        }
    }
    return bytesReadTotal
}

/**
 * Converts a byte array to a printable hex string
 * @return hex string
 */
fun ByteArray.toHexString(): String = joinToString("", prefix = "[", postfix = "]") { "%02x".format(it) }
