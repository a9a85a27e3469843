/*
 * Frames an instance id and payload as a little-endian byte packet with a fixed 12-byte header,
 * and gives packets equality based on content. toBytes builds the header and then appends the
 * payload; createPacket wraps a single short as a two-byte payload.
 */
package com.garmin.health

import java.nio.ByteBuffer
import java.nio.ByteOrder

data class GarminIOPPacket(
    val instId: Short,
    val data: ByteArray = ByteArray(0),
) {
    companion object {
        const val HEADER_SIZE = 12
        const val MARKER = 0x14 // 20 in decimal
        const val INST_ID_OFFSET = 4
        const val LENGTH_OFFSET = 8

        fun createPacket(instId: Short, shortData: Short): GarminIOPPacket {
            val shortBuffer = ByteBuffer.allocate(Short.SIZE_BYTES)
            shortBuffer.order(ByteOrder.LITTLE_ENDIAN)
            // Little-endian order puts the low byte first, so 0x0102 becomes the bytes 02 01.
            shortBuffer.putShort(shortData)
            return GarminIOPPacket(instId, shortBuffer.array())
        }
    }

    /**
     * Converts this packet to a byte array
     */
    fun toBytes(): ByteArray {
        // For example, instId 5 with a 2-byte payload yields 14 bytes: 14 00 00 00, 05 00 00 00,
        // 02 00 00 00, then the payload.
        val header = buildHeader(instId, data.size)
        return ByteBuffer
            .allocate(header.size + data.size)
            .order(ByteOrder.LITTLE_ENDIAN)
            .put(header)
            .put(data)
            .array()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The data arrays are compared by content below, because ByteArray equality compares
        // references.
        if (javaClass != other?.javaClass) return false

        other as GarminIOPPacket

        if (instId != other.instId) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    // The combined hash is truncated to a short before being returned
    override fun hashCode(): Int = (instId * 31 + data.contentHashCode()).toShort().toInt()

    /**
     * Builds the header for the given instance ID and data size
     */
    private fun buildHeader(instId: Short, dataSize: Int): ByteArray =
        ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
            .apply {
                // The marker sits at byte 0, and bytes 1-3 and 6-7 stay zero from allocate. The
                // positions below skip those bytes.
                put(MARKER.toByte())
                position(INST_ID_OFFSET)
                putShort(instId)
                position(LENGTH_OFFSET)
                // This is the payload length in bytes and excludes the 12-byte header.
                putInt(dataSize)
            }.array()

    override fun toString(): String = "GarminIOPPacket(instId=$instId, data=${data.contentToString()})"
}
