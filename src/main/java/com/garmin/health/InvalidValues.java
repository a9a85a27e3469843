package com.garmin.health;

/**
 * The raw values that mark a FIT value as invalid (not set), by the Java type that holds it.
 */
public final class InvalidValues {
    /** enum, uint8 and byte values held in a short. */
    public static final short INVALID_SHORT = 0xFF;
    /** uint16 values held in an int. */
    public static final int INVALID_INT = 0xFFFF;
    /** uint32 values held in a long. */
    public static final long INVALID_LONG = 0xFFFFFFFFL;
    /** uint16 values held in an int, under the names their callers use. */
    public static final int INT_INVALID = INVALID_INT;
    public static final int INVALID_ID = INVALID_INT;
    public static final int INVALID_TYPE = INVALID_INT;
    /** byte values. */
    public static final byte INVALID_BYTE = (byte) 0xFF;

    private InvalidValues() {
    }
}
