/*
 * Builds a name-based version-5 UUID deterministically, so the same namespace and name always give
 * the same UUID.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID

/**
 * Name-based UUIDs of version 5 (SHA-1 of the namespace bytes followed by the name's UTF-8 bytes).
 */
object UUIDType5 {
    fun nameUUIDFromNamespaceAndString(namespace: UUID, name: String): UUID {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(
            ByteBuffer.allocate(16)
                .putLong(namespace.mostSignificantBits)
                .putLong(namespace.leastSignificantBits)
                .array()
        )
        // digest(input) adds the name after the 16 namespace bytes already fed in, then finishes
        // the 20-byte SHA-1 hash.
        val hash = digest.digest(name.toByteArray(Charsets.UTF_8))
        // Version 5 in the high nibble of byte 6, the RFC 4122 variant in the top bits of byte 8
        hash[6] = (hash[6].toInt() and 0x0f or 0x50).toByte()
        hash[8] = (hash[8].toInt() and 0x3f or 0x80).toByte()
        // Only the first 16 of the 20 hash bytes are read, as two big-endian longs.
        val buffer = ByteBuffer.wrap(hash, 0, 16)
        return UUID(buffer.long, buffer.long)
    }
}
