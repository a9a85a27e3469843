/*
 * Looks up time-mode constants by short code, returning INVALID when nothing matches.
 */
package com.garmin.health;

public enum TimeMode {
    INVALID((short) 0xFF);

    protected short value;

    private TimeMode(short value) {
        this.value = value;
    }

    public static TimeMode getByValue(Short value) {
        for (TimeMode type : TimeMode.values()) {
            // A null Short throws here when it is unboxed for ==.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
