/*
 * Encodes a fixed six-byte request and decodes the reply into an InquiryResponse by reading fixed
 * byte offsets. getLength reports the expected reply size of 36, so a caller knows how many bytes
 * to collect before calling decode.
 */
package com.garmin.health

public class ProfileResponseCodec : MessageCodec<InquiryResponse?, ProtocolRequest?> {
    override fun decode(responseBytes: ByteArray): InquiryResponse? {
        val deviceType = responseBytes[0]
        // The low five bits of byte 0 give the class, so a first byte of 0x25 yields 5.
        val deviceClass = (deviceType.toInt() and 31).toByte()
        val deviceCode = responseBytes[3]
        // The top bit of byte 1 alone sets the certified flag, so 0x80 gives true and 0x7F gives
        // false.
        val isProductCertified = (responseBytes[1].toInt() and 128) != 0
        val requiredSpecPowerUpMode = responseBytes[2]
        val reserved = responseBytes[3]
        // The ASCII fields span bytes 8–15, 16–31 and 32–35, each trimmed; a reply shorter than 36
        // bytes makes the String constructor throw.
        val manufacturerId = String(
            responseBytes,
            VENDOR_OFFSET,
            8,
            Charsets.US_ASCII
        ).trim()
        val requiredSpecLevel = String(
            responseBytes,
            PRODUCT_OFFSET,
            16,
            Charsets.US_ASCII
        ).trim()
        val revision = String(
            responseBytes,
            REVISION_OFFSET,
            4,
            Charsets.US_ASCII
        ).trim()
        return InquiryResponse(deviceType,
            deviceClass,
            deviceCode,
            isProductCertified,
            requiredSpecPowerUpMode,
            reserved,
            manufacturerId,
            requiredSpecLevel,
            revision
        )
    }

    public override fun encode(request: ProtocolRequest?): kotlin.ByteArray {
        // The output is always six bytes: code 18, three zero bytes, the expected reply length 36,
        // then a zero; the request argument is ignored.
        val builder = ByteListWriter()
        builder.appendByte(REQUEST_CODE)
        builder.writeByte(RESERVED_1)
        builder.writeByte(RESERVED_2)
        builder.writeByte(RESERVED_2)
        // This length byte announces the same size that getLength returns, so both must change
        // together.
        builder.writeByte(RESPONSE_LENGTH.toByte())
        builder.writeByte(RESERVED_2)
        return builder.toByteArray()
    }

    public override fun getLength(): Int {
        return RESPONSE_LENGTH
    }

    public companion object {
        private const val REQUEST_CODE: Byte = 18
        private const val RESERVED_1: Byte = 0
        private const val RESERVED_2: Byte = 0
        private const val RESPONSE_LENGTH: Int = 36
        private const val VENDOR_OFFSET = 8
        private const val PRODUCT_OFFSET = 16
        private const val REVISION_OFFSET = 32
    }
}
