package com.garmin.health;

/**
 * Checksum methods.
 */
public final class ChecksumCalculator {

    /**
     * Compute a checksum for the given array.
     *
     * @param buffer the data
     * @param start  the start position
     * @param count  the length to compute
     * @param init   the initial value
     * @return the checksum
     */
    public static short computeChecksum(final byte[] buffer, final int start, final int count, final short init) {
        // The running value is kept as an int and cut to 16 bits only on return, so higher bits
        // from updates are dropped.
        int value = init;

        // Covers buffer[start] through buffer[start + count - 1]; the range must lie within the
        // array.
        for (int i = start; i < start + count; ++i) {
            value = Decoder.crc(value, buffer[i]);
        }

        return (short) value;
    }

}
