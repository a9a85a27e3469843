package com.garmin.health

/**
 * Keys of the encrypted GFDI session that authentication hands to the connection: the session key
 * and the two initialization vectors. Any of them is null when the session stays unencrypted.
 */
data class SecureChannelKeys(
    val key: ByteArray?,
    val outboundKey: ByteArray?,
    val inboundKey: ByteArray?,
)
