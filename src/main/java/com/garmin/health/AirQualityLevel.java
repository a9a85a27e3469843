/*
 * Maps air quality levels to the short codes 0 to 5 and back, with 255 standing for INVALID.
 */
package com.garmin.health;

public enum AirQualityLevel {
    GOOD((short) 0),
    MODERATE((short) 1),
    UNHEALTHY_SENSITIVE((short) 2),
    UNHEALTHY((short) 3),
    VERY_UNHEALTHY((short) 4),
    HAZARDOUS((short) 5),
    INVALID((short) 255);

    protected short value;

    private AirQualityLevel(short value) {
        this.value = value;
    }

    /**
     * Scans the constants in order; an unmatched code such as 9 returns INVALID, and a null Short
     * throws NullPointerException when it is unboxed for ==.
     */
    public static AirQualityLevel fromValue(final Short value) {
        for (final AirQualityLevel v : values()) {
            if (value == v.value) return v;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String nameOf(AirQualityLevel type) {
        return type.name();
    }
}
