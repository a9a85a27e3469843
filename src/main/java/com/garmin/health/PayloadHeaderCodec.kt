/*
 * Recognizes and unpacks payloads laid out as a raw header of HEADER_LENGTH bytes, then the
 * HEADER_MAGIC marker, then a zlib-compressed body; decompressPayload keeps the header and drops
 * the marker.
 */
package com.garmin.health

import com.google.common.primitives.Bytes
import java.util.Arrays
import java.util.zip.DataFormatException
import java.util.zip.Inflater

val HEADER_MAGIC = byteArrayOf(0x42, 0x6f, 0x61, 0x74, 0x79, 0x4d, 0x63, 0x42, 0x6f, 0x61, 0x74, 0x66, 0x61, 0x63, 0x65) // "BoatyMcBoatface"
const val HEADER_LENGTH = 14

/**
 * Returns true if the bytes following the first [HEADER_LENGTH] bytes equal [HEADER_MAGIC]
 */
fun ByteArray.matchesHeader(): Boolean =
    Arrays.equals(
        HEADER_MAGIC,
        Arrays.copyOfRange(this, HEADER_LENGTH, HEADER_MAGIC.size + HEADER_LENGTH)
    )

/**
 * Returns the first [HEADER_LENGTH] bytes, followed by the inflated data that comes after [HEADER_MAGIC]
 */
fun ByteArray.decompressPayload(): ByteArray {
    val header = Arrays.copyOfRange(this, 0, HEADER_LENGTH)
    // A 15-byte marker after the 14-byte header puts the body at index 29, so a 100-byte payload
    // has a 71-byte compressed body.
    val bodyStartIndex = HEADER_MAGIC.size + HEADER_LENGTH
    val body = Arrays.copyOfRange(this, bodyStartIndex, size)
    var decompressedLength: Long
    val deflater = Inflater()
    deflater.setInput(body, 0, body.size)

    var decompressedBody = byteArrayOf()
    val buf = ByteArray(1024)

    try {
        while (!deflater.finished()) {
            decompressedLength = deflater.inflate(buf).toLong()
            // Zero output while the inflater wants more input or a dictionary means the body ended
            // early, so the call fails instead of looping forever.
            if (decompressedLength == 0L && (deflater.needsInput() || deflater.needsDictionary())) {
                throw DataFormatException("Incomplete compressed payload")
            }
            val trimmed = buf.copyOfRange(0, decompressedLength.toInt())
            decompressedBody = Bytes.concat(decompressedBody, trimmed)
        }
    } finally {
        // Frees the inflater's native memory even when inflation throws.
        deflater.end()
    }

    return Bytes.concat(header, decompressedBody)
}
