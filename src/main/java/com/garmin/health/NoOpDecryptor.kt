/*
 * Passes bytes through unchanged, returning the same array it receives.
 */
package com.garmin.health

class NoOpDecryptor : BytesTransformer {
    override fun transform(encrypted: ByteArray): ByteArray = encrypted
}
