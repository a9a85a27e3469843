/*
 * Helpers that pull fields out of raw byte records: fixed slices, a length-prefixed ASCII string
 * and big-endian 32- and 64-bit integers.
 */
package com.garmin.health

/**
 * Copies bytes 8 through 25, 18 bytes in all.
 */
private fun ByteArray.sliceBody(): ByteArray = copyOfRange(8, 26)

/**
 * Returns null for arrays shorter than 8 bytes. Otherwise it pairs byte 0 with bytes 2 to 7 read
 * as trimmed ASCII, so byte 1 is skipped.
 */
private fun ByteArray.parseEntry(): ParsedEntry? {
    return if (size < 8) null else ParsedEntry(
        this[0],
        this
            .copyOfRange(2, 8)
            .toString(Charsets.US_ASCII)
            .trim(),
    )
}

private fun ByteArray.readString(position: Int): String {
    // The byte at position gives the string length, and the text starts right after it.
    val length: Byte = this[position]

    val name = String(this, position + 1, length.toInt(), Charsets.US_ASCII)
    return name.trim()
}

fun ByteArray.readInt(position: Int): Int {
    // Big-endian. Masking each byte with 0xFF stops sign extension, so bytes 00 00 01 FF give 511
    // rather than a negative value.
    return (((this[position].toInt() and 0xFF) shl 24)
            or ((this[position + 1].toInt() and 0xFF) shl 16)
            or ((this[position + 2].toInt() and 0xFF) shl 8)
            or (this[position + 3].toInt() and 0xFF))
}

fun ByteArray.readLong(position: Int): Long {
    return (((this[position].toLong() and 0xff) shl 56)
            or ((this[position + 1].toLong() and 0xff) shl 48)
            or ((this[position + 2].toLong() and 0xff) shl 40)
            or ((this[position + 3].toLong() and 0xff) shl 32)
            or ((this[position + 4].toLong() and 0xff) shl 24)
            or ((this[position + 5].toLong() and 0xff) shl 16)
            or ((this[position + 6].toLong() and 0xff) shl 8)
            or (this[position + 7].toLong() and 0xff))
}
