package com.garmin.health

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Encodes a command block wrapper (CBW) for SCSI command
 */
fun <P : BinaryPayload> MessageCodec<*, P>.encodeCommandBlock(payload: P?): Pair<Int, ByteArray> {
    val encodedPayload = encode(payload)

    // Fixed CBW layout: signature 0-3, tag 4-7, data length 8-11, direction 12, LUN 13, command
    // length 14, command block from 15. Only 16 bytes remain for the command block, so a longer
    // payload makes copyInto throw.
    val cbw = ByteArray(31)
    // Signature
    UsbProtocolHelper.intToBytes(1128420181).copyInto(cbw, 0)
    // Tag
    val tag = UsbProtocolHelper.toTag(UsbProtocolHelper.nextSequence())
    // Written little-endian. The same tag is returned so the caller can match it against the tag
    // parseCommandStatus reads back little-endian.
    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(tag).array()
        .copyInto(cbw, 4)
    // Data length
    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(length).array()
        .copyInto(cbw, 8)
    // Direction
    cbw[12] = direction.value
    // CLUN
    cbw[13] = 0x00
    // Length of command block
    cbw[14] = encodedPayload.size.toByte()
    // Command block
    encodedPayload.copyInto(cbw, 15)
    return Pair(tag, cbw)
}

/**
 * Converts an array of bytes representing a signed integer in big-endian order.
 * An Int holds up to 32 bits of the array; earlier bytes are shifted out.
 * THIS DOES NOT HANDLE SIGN EXTENSION!
 * @return signed integer
 */
fun ByteArray.bigEndianBytesToInt(): Int {
    var value = 0
    for (byte in this) {
        // Masking with 0xFF stops negative bytes from sign-extending over higher bits. For
        // example, [0x01, 0xFF] gives 0x01FF = 511.
        value = (value shl 8) or (byte.toInt() and 0x000000FF)
    }
    return value
}

/**
 * Converts an array of bytes representing an unsigned integer in big-endian order.
 * A UInt holds up to 32 bits of the array; earlier bytes are shifted out.
 * @return unsigned integer
 */
fun ByteArray.bigEndianBytesToUInt(): UInt {
    var value = 0u
    for (byte in this) {
        value = (value shl 8) or (byte.toUInt() and 0x000000FFu)
    }
    return value
}

/**
 * Parses a USB command status wrapper (CSW) response from SCSI
 * @param cswData the CSW response
 * @return the command status wrapper
 */
fun parseCommandStatus(cswData: ByteArray): CommandStatusWrapper {
    // Needs at least 13 bytes; shorter input makes copyRange or indexing throw.
    val signature = cswData.copyOfRange(0, 4)
    val tagBytes = cswData.copyOfRange(4, 8)
    // Tag is stored little-endian
    val tag = (tagBytes[0].toInt() and 0xFF) or
        ((tagBytes[1].toInt() and 0xFF) shl 8) or
        ((tagBytes[2].toInt() and 0xFF) shl 16) or
        ((tagBytes[3].toInt() and 0xFF) shl 24)
    val dataResidue = cswData.copyOfRange(8, 12).reversedArray().bigEndianBytesToUInt()
    val transferStatus = cswData[12]
    return CommandStatusWrapper(signature, tag, dataResidue, transferStatus.toInt())
}
