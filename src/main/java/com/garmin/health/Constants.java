package com.garmin.health;

/**
 * Values the SDK shares between its parts, such as the markers for an invalid or missing reading.
 */
public final class Constants {

    /**
     * A heart rate reading of 0xFF (the unsigned byte's invalid value) carries no heart rate.
     */
    public static final short NO_HEART_RATE = 0xFF;

    /**
     * A logged heart rate of 0xFF (the unsigned byte's invalid value) is not a reading.
     */
    public static final short INVALID_HEART_RATE = 0xFF;

    // FIT invalid markers named by their callers, by the Java type that holds the value (see
    // InvalidValues): enum and uint8 values in a short, uint16 in an int, uint32 in a long.
    public static final short INVALID_SHORT = InvalidValues.INVALID_SHORT;

    public static final short INVALID_VALUE = InvalidValues.INVALID_SHORT;

    public static final short INVALID_ENUM = InvalidValues.INVALID_SHORT;

    public static final short INVALID_BITMASK = InvalidValues.INVALID_SHORT;

    public static final short DEFAULT_SHORT = InvalidValues.INVALID_SHORT;

    public static final short DEFAULT_REASON_CODE = InvalidValues.INVALID_SHORT;

    public static final int DEFAULT_ACTIVITY_TYPE = InvalidValues.INVALID_SHORT;

    public static final int INVALID_INT = InvalidValues.INVALID_INT;

    public static final long INVALID_LONG = InvalidValues.INVALID_LONG;

    public static final long INVALID_KEY = InvalidValues.INVALID_LONG;

    public static final long INVALID_FLAGS_VALUE = InvalidValues.INVALID_LONG;

    public static final long DEFAULT_DAYS = InvalidValues.INVALID_LONG;

    public static final long SCREEN_LAYOUT_DEFAULT = InvalidValues.INVALID_LONG;

    /**
     * An id that names no known record.
     */
    public static final int INVALID_ID = -1;

    private Constants() {
    }
}
