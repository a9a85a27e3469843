/*
 * Builds the SCSI INQUIRY command block and parses its 36-byte reply into an InquiryResponse;
 * encode ignores its request argument, and getLength reports the 36 bytes that decode reads.
 */
package com.garmin.health

/**
 * SCSI INQUIRY: asks the device for its standard 36-byte identification data.
 */
internal class InquiryRequest : MessageCodec<InquiryResponse, ProtocolRequest> {

    override fun getLength(): Int = RESPONSE_LENGTH

    override fun encode(request: ProtocolRequest?): ByteArray {
        val writer = ByteListWriter()
        writer.appendByte(INQUIRY_OPCODE)
        writer.writeByte(0)
        writer.writeByte(0)
        writer.writeByte(0)
        // The allocation length asks for exactly the RESPONSE_LENGTH bytes that decode parses.
        writer.writeByte(RESPONSE_LENGTH.toByte())
        writer.writeByte(0)
        return writer.toByteArray()
    }

    /**
     * responseBytes must hold at least 36 bytes, or the String reads throw
     * IndexOutOfBoundsException. Bit fields are masked after toInt because bytes sign-extend: 0xE0
     * becomes -32, shr 5 gives -1, and 0x07 keeps 7. Text fields are trimmed ASCII read from
     * offsets 8, 16 and 32.
     */
    override fun decode(responseBytes: ByteArray): InquiryResponse {
        return InquiryResponse(
            peripheralQualifier = ((responseBytes[0].toInt() shr 5) and 0x07).toByte(),
            deviceType = (responseBytes[0].toInt() and 0x1F).toByte(),
            additionalLength = responseBytes[4],
            isRMB = (responseBytes[1].toInt() and 0x80) != 0,
            version = responseBytes[2],
            responseDataFormat = (responseBytes[3].toInt() and 0x0F).toByte(),
            vendorIdentification = String(responseBytes, 8, 8, Charsets.US_ASCII).trim(),
            productIdentification = String(responseBytes, 16, 16, Charsets.US_ASCII).trim(),
            productRevisionLevel = String(responseBytes, 32, 4, Charsets.US_ASCII).trim()
        )
    }

    companion object {
        private const val INQUIRY_OPCODE = 0x12.toByte()
        private const val RESPONSE_LENGTH = 36
    }
}
