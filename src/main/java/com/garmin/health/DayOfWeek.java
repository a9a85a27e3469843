/*
 * getByValue falls back to INVALID, the only constant, so every non-null code yields INVALID.
 */
package com.garmin.health;

public enum DayOfWeek {
    INVALID((short) 0xFF);

    protected short value;

    private DayOfWeek(short value) {
        this.value = value;
    }

    public static DayOfWeek getByValue(Short value) {
        for (DayOfWeek type : DayOfWeek.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
