package com.garmin.health

import java.nio.ByteBuffer

/**
 * Extension functions for [ByteBuffer] to simplify reading common data types.
 */

/**
 * Reads an unsigned byte from the specified index in the buffer.
 * @param index The index from which to read the unsigned byte
 * @return The unsigned byte value (0-255) as an Int
 */
fun ByteBuffer.readUnsignedByteAt(index: Int): Int {
    // Reading by index leaves the position unchanged; masking turns -1 (0xFF) into 255.
    return get(index).toInt() and 0xFF
}

/**
 * Reads an unsigned 32-bit integer from the buffer at the current position.
 * Java does not have native support for unsigned ints so the value
 * is read as a signed Int, widened to Long and masked.
 * @return The unsigned 32-bit integer value as a Long (0 to 4,294,967,295)
 */
fun ByteBuffer.readUnsignedInt(): Long {
    // Uses the buffer's byte order; for example the bytes FF FF FF FF read as -1, which becomes
    // 4294967295.
    return getInt().toLong() and 0xFFFFFFFFL
}

/**
 * Reads an unsigned byte from the buffer at the current position.
 * @return The unsigned byte value (0-255) as an Int
 */
fun ByteBuffer.readUnsignedByte(): Int {
    return get().toInt() and 0xFF
}

/**
 * Reads an unsigned 16-bit short from the buffer at the current position.
 * Java does not have native support for unsigned shorts so the value
 * is read as a signed Short, widened to Int and masked.
 * @return The unsigned 16-bit integer value as an Int (0 to 65,535)
 */
fun ByteBuffer.readUnsignedShort(): Int {
    // Moves the position by 2; for example 0xFFFF reads as -1 and becomes 65535.
    return getShort().toInt() and 0xFFFF
}

/**
 * Reads a specified number of bytes from the buffer and converts them to a string.
 * Uses UTF-8 encoding.
 * @param length The number of bytes to read
 * @return The resulting string, or empty string if length is 0
 */
fun ByteBuffer.readString(length: Int): String {
    // A negative length throws; if fewer than length bytes remain, get throws
    // BufferUnderflowException.
    if (length == 0) return ""
    val bytes = ByteArray(length)
    get(bytes)
    // Invalid UTF-8 sequences are replaced rather than raising an error.
    return String(bytes, Charsets.UTF_8)
}
