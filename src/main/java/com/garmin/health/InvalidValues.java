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
    /** byte values. */
    public static final byte INVALID_BYTE = (byte) 0xFF;

    private InvalidValues() {
    }
}
