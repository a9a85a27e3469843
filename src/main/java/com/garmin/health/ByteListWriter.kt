/*
 * Collects bytes in a growable list and returns them as an array; multi-byte values are written
 * big-endian.
 */
package com.garmin.health

class ByteListWriter {
    private val bytes = mutableListOf<Byte>()
    fun toByteArray(): ByteArray = bytes.toByteArray()

    fun writeByte(byte: Byte) {
        bytes.add(byte)
    }

    fun appendByte(byte: Byte) {
        bytes.add(byte)
    }

    /**
     * For example, 0x01020304 is written as 01 02 03 04.
     */
    fun writeInt(value: Int) {
        bytes.add((value shr 24).toByte()) // First byte (MSB)
        bytes.add((value shr 16).toByte()) // Second byte
        bytes.add((value shr 8).toByte()) // Third byte
        bytes.add(value.toByte()) // Fourth byte (LSB)
    }

    fun writeBytes(vararg parameters: Byte) {
        bytes.addAll(parameters.asList())
    }

    /**
     * Writes only the low three bytes, so 0x12345678 becomes 34 56 78 and the top byte is dropped.
     */
    fun writeMedium(value: Int) {
        writeByte((value shr 16).toByte())
        writeByte((value shr 8).toByte())
        writeByte((value).toByte())
    }


}
