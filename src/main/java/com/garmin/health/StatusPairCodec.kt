/*
 * Decodes a response into two ints read at offsets 0 and 4. It encodes every request as a header
 * byte followed by two zero bytes.
 */
package com.garmin.health

internal class StatusPairCodec : MessageCodec<ReadCapacity10Response, ProtocolRequest> {

    override fun decode(responseBytes: ByteArray): ReadCapacity10Response {
        val lastBlockAddress = responseBytes.readInt(FIRST_OFFSET)
        val blockLength = responseBytes.readInt(SECOND_OFFSET)

        return ReadCapacity10Response(lastBlockAddress, blockLength)
    }

    override fun getLength(): Int =
        VALUE_SIZE

    /**
     * The input is never read, so every call builds the same bytes.
     */
    override fun encode(input: ProtocolRequest?): ByteArray {
        val list = ByteListWriter()
        list.appendByte(HEADER_BYTE)

        list.writeByte(0)
        list.writeByte(0)

        return list.toByteArray()
    }

    companion object {
        private const val VALUE_SIZE = 8
        private const val FIRST_OFFSET = 0
        private const val SECOND_OFFSET = 4
        private const val HEADER_BYTE = 0x25.toByte()
    }
}
