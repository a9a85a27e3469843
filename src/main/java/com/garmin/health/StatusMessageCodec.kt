/*
 * Builds a fixed status request and decodes the 14-byte reply into a RequestSenseResponse. encode
 * ignores its request argument and always produces the same bytes. decode reads a type, a status
 * nibble and two trailing data bytes, then flags whether the reply is recoverable.
 */
package com.garmin.health

internal class StatusMessageCodec : MessageCodec<RequestSenseResponse, ProtocolRequest> {
    override fun getLength(): Int =
        14

    override fun decode(responseBytes: ByteArray): RequestSenseResponse {
        // Masks off the top bit of the type and keeps the low nibble of the status; for example,
        // 0xF0 becomes 0x70 and 0x26 becomes 6. Arrays shorter than 14 bytes throw on the index
        // reads.
        val type = responseBytes[0].toInt() and 0x7F
        val status = responseBytes[STATUS_INDEX].toInt() and 0x0F

        val subCode = responseBytes[DATA_INDEX_1].toInt() and 0xFF
        val subCode2 = responseBytes[DATA_INDEX_2].toInt() and 0xFF

        // True only for type 0x70 or 0x71 with status 0, 1, 2 or 6; for example, type 0x70 with
        // status 5 gives false.
        val isRecoverable = type in SUCCESS_CODES && status in ALLOWED_STATUSES

        return RequestSenseResponse(type, status, subCode, subCode2, isRecoverable)
    }

    override fun encode(request: ProtocolRequest): ByteArray {
        // Writes the type byte, three zero bytes, the length 18 via writeMedium and a final zero
        // byte, in that order.
        val writer = ByteListWriter()

        writer.appendByte(ENCODE_TYPE)
        writer.writeByte(ENCODE_FLAG_1)
        writer.writeByte(ENCODE_FLAG_2)
        writer.writeByte(ENCODE_FLAG_3)
        writer.writeMedium(ENCODE_LENGTH)
        writer.writeByte(ENCODE_FLAG_4.toByte())

        return writer.toByteArray()
    }

    companion object {
        private const val ENCODE_TYPE: Byte = 3
        private const val ENCODE_FLAG_1: Byte = 0
        private const val ENCODE_FLAG_2: Byte = 0
        private const val ENCODE_FLAG_3: Byte = 0
        private const val ENCODE_LENGTH: Int = 18
        private const val ENCODE_FLAG_4: Int = 0

        private const val STATUS_INDEX: Int = 2
        private const val DATA_INDEX_1: Int = 12
        private const val DATA_INDEX_2: Int = 13

        private val SUCCESS_CODES: Set<Int> = setOf(0x70, 0x71)
        private val ALLOWED_STATUSES: Set<Int> = setOf(0, 1, 2, 6)

        // Sense key values reported in the status nibble of the response
        const val SENSE_KEY_NO_SENSE: Byte = 0
        const val SENSE_KEY_RECOVERED_ERROR: Byte = 1
        const val SENSE_KEY_NOT_READY: Byte = 2
        const val SENSE_KEY_MEDIUM_ERROR: Byte = 3
        const val SENSE_KEY_HARDWARE_ERROR: Byte = 4
        const val SENSE_KEY_ILLEGAL_REQUEST: Byte = 5
        const val SENSE_KEY_UNIT_ATTENTION: Byte = 6
        const val SENSE_KEY_DATA_PROTECT: Byte = 7
        const val SENSE_KEY_BLANK_CHECK: Byte = 8
        const val SENSE_KEY_VENDOR_SPECIFIC: Byte = 9
        const val SENSE_KEY_COPY_ABORTED: Byte = 10
        const val SENSE_KEY_ABORTED_COMMAND: Byte = 11
    }
}
