/*
 * Resolves a short code to a time-zone type, with INVALID as the fallback.
 */
package com.garmin.health;

public enum TimeZoneType {
    INVALID((short) 0xFF);

    protected short value;

    private TimeZoneType(short value) {
        this.value = value;
    }

    public static TimeZoneType getByValue(Short value) {
        for (TimeZoneType type : TimeZoneType.values()) {
            // value is unboxed, so null throws. 255 matches INVALID's code, and every other code
            // also falls through to INVALID.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
