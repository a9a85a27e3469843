/*
 * Frames each buffer as a 4-byte header holding a counter, then the host IV, then the payload,
 * padded to a multiple of 4. It encrypts the frame with the session key and prefixes a 2-byte
 * little-endian length. Each call uses the next counter value.
 */
package com.garmin.health

class SessionEncoder 
    (private val sessionKey: ByteArray, private val hostInitializationVector: ByteArray) 
    : ByteTransformer {
    private var counter: Long = 0
    companion object {
        internal const val IV_SIZE = 4
        internal const val HEADER_SIZE = 4
    }

    override fun transform(buffer: ByteArray): ByteArray {
        val paddedSize = buffer.size + IV_SIZE + HEADER_SIZE
        // A 10-byte buffer gives paddedSize 18, padding 2, and bufferSize 20. An 8-byte buffer
        // gives 16, and padding is then 4, not 0.
        val padding = 4 - paddedSize % 4
        val bufferSize = paddedSize + padding

        val result = ByteArray(bufferSize + Short.SIZE_BYTES)

        result.writeUInt32LeLong(0, counter++)
        System.arraycopy(hostInitializationVector, 0, result, HEADER_SIZE, IV_SIZE)
        System.arraycopy(buffer, 0, result, HEADER_SIZE + IV_SIZE, buffer.size)
        val encrypted = CipherUtils.encrypt(result, 0, bufferSize, sessionKey, false)
        result.writeUInt16LeAt(0, Short.SIZE_BYTES + encrypted.size)
        System.arraycopy(encrypted, 0, result, Short.SIZE_BYTES, encrypted.size)
        return result
    }
}
