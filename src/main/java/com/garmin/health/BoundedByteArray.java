package com.garmin.health;

import java.util.Arrays;

/**
 * Byte holder whose reads can be clamped to maxLength without splitting a UTF-8 multi-byte
 * character.
 */
public abstract class BoundedByteArray {
    /**
     * A maxLength of 0 means no limit.
     */
    public final int maxLength;
    public final int maxActions;
    public final int actionFlags;
    private byte[] value;

    public static final int DEFAULT_FLAG = 1;

    protected BoundedByteArray(int maxLength, byte[] value) {
        // Both action fields are 0 with this constructor.
        this(maxLength, 0, 0, value);
    }

    protected BoundedByteArray(int maxLength, int maxActions, int actionFlags, byte[] value) {
        this.maxLength = maxLength;
        this.maxActions = maxActions;
        this.actionFlags = actionFlags;
        // The array is stored as passed in, not copied.
        this.value = value;
    }

    /**
     * Return the byte value of the data
     *
     * @return the byte value of the data
     */
    public byte[] getBytes() {
        return getBytes(true);
    }

    /**
     * Return the byte value of the data
     *
     * @param clamp clamp the returned array to no more than {@link #maxLength}
     * @return the byte value of the data
     */
    public byte[] getBytes(boolean clamp) {
        if (null == value) {
            // A null value reads as an empty array.
            return new byte[0];
        }
        // Returns a copy, so changing the result leaves the stored bytes untouched.
        return Arrays.copyOf(value, getLength(clamp));
    }

    /**
     * Get the length in bytes of the array
     *
     * @return the length in bytes of the array
     */
    public int getLength() {
        return getLength(true);
    }

    /**
     * Get the length in bytes of the array
     *
     * @param clamp clamp the return values to no more than {@link #maxLength}
     * @return the length in bytes of the array
     */
    public int getLength(boolean clamp) {
        if (null == value) {
            return 0;
        } else {
            // Clamping happens only when maxLength is non-zero, the array is longer than
            // maxLength, and clamp is set.
            if (maxLength != 0 && value.length > maxLength && clamp) {
                // value[maxLength] is the first byte to drop; it is always a valid index here
                // because length is greater than maxLength.
                int limit = maxLength;
                // step back over UTF-8 continuation bytes (0b10xxxxxx) so no character is cut
                while ((value[limit] & 0b11000000) == 0b10000000) {
                    limit--;
                }
                // For example, with maxLength 4 and bytes 61 62 63 E2 82 AC, value[4] is a
                // continuation byte, so limit falls back to 3 and the character starting at E2 is
                // left out whole.
                return limit;
            } else {
                return value.length;
            }
        }
    }

    /**
     * Set the value of the byte array
     *
     * @param value byte array
     */
    public void setValue(byte[] value) {
        // Replaces the reference; null is allowed and reads as empty.
        this.value = value;
    }
}
