/*
 * Turns Command objects into byte packets and back, and writes or reads UTF-8 strings with an Int
 * length prefix in a ByteBuffer. A packet holds the type code, version and payload length as
 * big-endian shorts, then the payload, then a CRC32 stored as an eight-byte long. Decoding
 * recomputes the CRC over the same fields in the same order, and returns null on a mismatch or an
 * unknown type.
 */
package com.garmin.health

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.zip.CRC32

const val PROTOCOL_VERSION: Short = 420

fun Command.encodeCommand() : ByteArray {
    val command = this
    val crc = CRC32()
    // CRC32.update(Int) takes only the low eight bits, so only the low byte of the type code and
    // of the version goes into the checksum.
    crc.update(command.commandType.code.toInt())
    crc.update(command.version.toInt())

    // toShort keeps only the low 16 bits of the payload size.
    val len = command.payload.size.toShort()
    crc.update(command.payload)
    val checksum = crc.value

    // Six header bytes plus the eight-byte checksum, so a 10-byte payload gives a 24-byte packet.
    val byteBuffer = ByteBuffer.allocate(14 + command.payload.size)
    byteBuffer.putShort(command.commandType.code)
    byteBuffer.putShort(command.version)
    byteBuffer.putShort(len)
    byteBuffer.put(command.payload)
    byteBuffer.putLong(checksum)
    return byteBuffer.array()
}

fun ByteArray.decodeCommand() : Command? {
    val buffer = ByteBuffer.wrap(this)
    val commandType = buffer.short
    val version = buffer.short
    val dataLen = buffer.short
    // A negative length makes this throw, and a packet that is too short makes the reads throw
    // BufferUnderflowException instead of returning null.
    val data = ByteArray(dataLen.toInt())
    buffer.get(data)
    val cksum = buffer.long

    val crc = CRC32()
    crc.update(commandType.toInt())
    crc.update(version.toInt())
    crc.update(data)
    val checksum = crc.value

    // Verify Checksum
    if (cksum != checksum) {
        println("Checksum mismatch - command data may be corrupted or tampered.")
        return null
    }

    val commandTypeEnum = WatchMessageType.fromCode(commandType)
    return if (commandTypeEnum != null) {
        Command(commandTypeEnum, version, data)
    } else {
        println("Unknown command type: $commandType")
        null
    }
}

// Function to read a String encoded as [size: Int, bytes: String]
fun ByteBuffer.readString(): String {
    // Read the size of the string
    val size = this.getInt()

    // Read the bytes of the string
    val stringBytes = ByteArray(size)
    // Throws BufferUnderflowException if fewer than size bytes remain.
    this.get(stringBytes)

    // Return the decoded string
    return String(stringBytes, StandardCharsets.UTF_8)
}

// Function to write a String encoded as [size: Int, bytes: String]
fun ByteBuffer.writeString(value: String) {
    // Encode the string into UTF-8 bytes
    val stringBytes = value.toByteArray(StandardCharsets.UTF_8)

    // Write the size of the string
    this.putInt(stringBytes.size)

    // Write the actual string bytes
    this.put(stringBytes)
}
