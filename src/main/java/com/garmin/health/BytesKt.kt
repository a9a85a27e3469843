package com.garmin.health

/**
 * Reads an unsigned 16-bit value from this ByteArray at the specified position. The value is
 * in little-endian order.
 */
internal fun ByteArray.readUnsignedShort(index: Int): Int {

    // Needs index + 1 within bounds. Example: bytes 0x34, 0x12 give 0x1234 = 4660.
    val lower = this[index].asUnsignedInt()
    val upper = this[index + 1].asUnsignedInt()

    return lower or (upper shl 8)
}

/**
 * Reads an unsigned 32-bit value from this ByteArray at the specified position. The value is
 * in little-endian order.
 */
internal fun ByteArray.readUnsignedInt(index: Int): Long {

    // Bytes are widened to Long before shifting so the result stays within 0..4294967295; with
    // Int, the top byte shifted by 24 would turn negative. Example: FF FF FF FF gives 4294967295.
    val lower = this[index].asUnsignedLong()
    val upper1 = this[index + 1].asUnsignedLong()
    val upper2 = this[index + 2].asUnsignedLong()
    val upper3 = this[index + 3].asUnsignedLong()

    return lower or
            (upper1 shl 8) or
            (upper2 shl 16) or
            (upper3 shl 24)
}

/**
 * Reads a 64-bit value from this ByteArray at the specified position. The value is
 * in little-endian order.
 */
internal fun ByteArray.readLittleEndianLong(index: Int): Long {

    // All eight bytes are masked before shifting, so a set top bit in byte 7 makes the result
    // negative as a signed Long, as expected for a 64-bit value.
    val lower0 = this[index].asUnsignedLong()
    val lower1 = this[index + 1].asUnsignedLong()
    val lower2 = this[index + 2].asUnsignedLong()
    val lower3 = this[index + 3].asUnsignedLong()
    val upper0 = this[index + 4].asUnsignedLong()
    val upper1 = this[index + 5].asUnsignedLong()
    val upper2 = this[index + 6].asUnsignedLong()
    val upper3 = this[index + 7].asUnsignedLong()

    return lower0 or
            (lower1 shl 8) or
            (lower2 shl 16) or
            (lower3 shl 24) or
            (upper0 shl 32) or
            (upper1 shl 40) or
            (upper2 shl 48) or
            (upper3 shl 56)

}

/**
 * Reads an unsigned 8-bit value from this ByteArray at the specified position. The byte is
 * returned as an Int to avoid sign extension.
 */
internal fun ByteArray.readUnsignedByte(index: Int): Int =
    this[index].asUnsignedInt()

/**
 * Writes an unsigned 16-bit value to this ByteArray at the specified position. The value is
 * in little-endian order.
 */
internal fun ByteArray.writeShort(index: Int, value: Int) {
    // Only the low 16 bits are stored; higher bits are dropped. Example: 0x12345 writes 45 23.
    this[index] = (value and 0xff).toByte()
    this[index + 1] = ((value shr 8) and 0xff).toByte()
}

/**
 * Writes an unsigned 32-bit value to this ByteArray at the specified position. The value is
 * in little-endian order.
 */
internal fun ByteArray.writeInt(index: Int, value: Long) {
    // Only the low 32 bits are stored. Example: 0x01020304 writes 04 03 02 01.
    this[index] = (value and 0xffL).toByte()
    this[index + 1] = ((value shr 8) and 0xffL).toByte()
    this[index + 2] = ((value shr 16) and 0xffL).toByte()
    this[index + 3] = ((value shr 24) and 0xffL).toByte()
}

/**
 * Writes a signed 32-bit value to this ByteArray at the specified position. The value is
 * in little-endian order.
 */
internal fun ByteArray.writeInt(index: Int, value: Int) = this.writeInt(index, value.toLong())

/**
 * Returns this byte as an unsigned Int.
 */
private fun Byte.asUnsignedInt(): Int = 0xff and this.toInt()

/**
 * Returns this byte as an unsigned Long.
 */
private fun Byte.asUnsignedLong(): Long = 0xffL and this.toLong()
