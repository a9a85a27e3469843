/*
 * Holds constants only, and the private constructor keeps the class from being instantiated.
 * INVALID_BYTE has the same 0xFF bits as INVALID_SHORT but reads as -1 as a signed byte, while
 * INVALID_SHORT reads as 255.
 */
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

    /** The architecture value a message definition holds before it is built from a message. */
    public static final int DEFAULT_ARCHITECTURE = 0;

    /**
     * The FIT protocol versions a file can be written in; the header byte holds the major version
     * in its high four bits and the minor version in its low four bits.
     */
    public enum ProtocolVersion {
        V1_0(1, 0);

        private final int version;

        ProtocolVersion(int major, int minor) {
            // Because << binds tighter than |, V1_0 gives 1 << 4 | 0 = 16 (0x10).
            this.version = major << 4 | minor;
        }

        public int getVersion() {
            return version;
        }
    }

    private InvalidValues() {
    }
}
