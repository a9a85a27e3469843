package com.garmin.health

/**
 * Transformer that returns the input
 */
class IdentityTransformer : ByteTransformer {
    /**
     * Returns passed byte array
     * @param buffer Buffer
     * @return The same buffer
     */
    override fun transform(buffer: ByteArray): ByteArray {
        // The same array instance is returned, so callers mutating the result also mutate the
        // input.
        return buffer
    }
}
