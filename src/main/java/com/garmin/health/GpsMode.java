/*
 * getByValue matches the unboxed code against each constant. It returns INVALID, the only one, for
 * any non-null code, and null throws.
 */
package com.garmin.health;

public enum GpsMode {
    INVALID((short) 0xFF);

    protected short value;

    private GpsMode(short value) {
        this.value = value;
    }

    public static GpsMode getByValue(Short value) {
        for (GpsMode type : GpsMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
