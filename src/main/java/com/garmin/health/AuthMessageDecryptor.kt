/*
 * Decrypts framed messages from a device with a session key and checks their header before
 * returning the payload. A frame is a 2-byte little-endian length equal to the whole buffer,
 * followed by ciphertext. The plaintext starts with a 4-byte counter, the 4-byte device IV and a
 * 2-byte length. The instance keeps the last counter it accepted, so frames must pass through one
 * decryptor in order.
 */
package com.garmin.health

import org.slf4j.LoggerFactory

/**
 * Handle decryption of messages based on [sessionKey], [deviceInitializationVector]
 */
class AuthMessageDecryptor(
    private val sessionKey: ByteArray,
    deviceInitializationVector: ByteArray
) : BytesTransformer {

    private val logger = LoggerFactory.getLogger(GfdiTag.buildTag("GarminAuthMessageDecryptor", this, null))

    private val deviceIv = deviceInitializationVector.readUInt32Le(0)

    /**
     * Highest counter accepted so far; it starts at 0 and can only grow.
     */
    private var lastCounter = 0L

    override fun transform(encrypted: ByteArray): ByteArray? {

        if (encrypted.size < 2) {
            logger.error("Message decryption failed: buffer is too small")
            return null
        }
        val len = encrypted.readUInt16Le(0)
        // Example: a 20-byte buffer must start with the bytes 0x14 0x00.
        if (len != encrypted.size) {
            logger.error("Message decryption failed: buffer is not the correct length {} != {}", len, encrypted.size)
            return null
        }

        val decryptedData = CipherUtils.decrypt(
            encrypted = encrypted,
            offset = 2,
            length = encrypted.size - 2,
            key = sessionKey,
            usePadding = false
        )

        if (decryptedData.size < 10) {
            logger.error("Decryption Failed: not enough bytes for header")
            return null
        }

        val packetCounter = decryptedData.readUInt32Le(0)
        // Equal counters pass, so a repeated frame is not rejected here.
        if (packetCounter < lastCounter) {
            logger.error("Decryption Failed: packet counter < expected")
            return null
        }
        lastCounter = packetCounter

        val div = decryptedData.readUInt32Le(4)
        if (div != deviceIv) {
            logger.error("Decryption Failed: incorrect div")
            return null
        }

        val decryptedLength = decryptedData.readUInt16Le(8)
        return if (decryptedData.size < 8 + decryptedLength) {
            logger.error("Decryption Failed: decrypted size ({}) < expected ({})", decryptedData.size, 8 + decryptedLength)
            null
        } else {
            decryptedData.copyOfRange(8, 8 + decryptedLength)
        }
    }
}
