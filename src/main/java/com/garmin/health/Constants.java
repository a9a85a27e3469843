/*
 * Holds static values only. The two heart-rate markers hold the same value, and both Integer
 * markers take InvalidValues.INVALID_INT, so a caller tells them apart only by which constant it
 * names.
 */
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

    /**
     * An id that names no known record.
     */
    public static final int INVALID_ID = -1;

    /**
     * A logged SpO2 interval of 0xFFFF (the unsigned 16-bit value's invalid value) gives no
     * readings.
     */
    public static final Integer INVALID_SPO2_INTERVAL = InvalidValues.INVALID_INT;

    /**
     * A logged stress interval of 0xFFFF (the unsigned 16-bit value's invalid value) gives no
     * scores.
     */
    public static final Integer INVALID_NUMBER = InvalidValues.INVALID_INT;

    /**
     * Private, so the holder cannot be instantiated from outside; nothing inside calls it.
     */
    private Constants() {
    }
}
