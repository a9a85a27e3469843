/*
 * Looks up a ZoomLevel by value; INVALID is the only constant, so every non-null value gives
 * INVALID, and null throws on unboxing.
 */
package com.garmin.health;

public enum ZoomLevel {
    INVALID((short) 0xFF);

    protected short value;

    private ZoomLevel(short value) {
        this.value = value;
    }

    public static ZoomLevel fromValue(Short value) {
        for (ZoomLevel type : ZoomLevel.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
