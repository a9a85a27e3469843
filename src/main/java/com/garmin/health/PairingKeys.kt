/*
 * Builds the temporary key by handing digit parsing to GfdiAuthCrypto.passkeyToBytes and sizing
 * the result to KEY_SIZE.
 */
package com.garmin.health

/**
 * Pairing key derivation: the passkey the user enters becomes the 16-byte temporary key the
 * authentication uses as its key.
 */
object PairingKeys {
    private const val KEY_SIZE = 16

    /**
     * The passkey's number (see [GfdiAuthCrypto.passkeyToBytes]) in the low bytes of a 16-byte
     * zero block. A passkey that is not a number is refused.
     */
    @JvmStatic
    fun computeTemporaryKey(passkey: String): ByteArray {
        // A null result makes requireNotNull throw IllegalArgumentException with this message.
        val passkeyBytes = requireNotNull(GfdiAuthCrypto.passkeyToBytes(passkey)) { "passkey is not a number" }
        // copyOf pads with zero bytes up to 16 and cuts anything longer: a 4-byte result becomes
        // those 4 bytes followed by 12 zeros.
        return passkeyBytes.copyOf(KEY_SIZE)
    }
}
