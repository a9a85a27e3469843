/*
 * Finds the touch type for a short code, or INVALID.
 */
package com.garmin.health;

public enum TouchType {
    INVALID((short) 0xFF);

    protected short value;

    private TouchType(short value) {
        this.value = value;
    }

    public static TouchType getByValue(Short value) {
        for (TouchType type : TouchType.values()) {
            // Only INVALID exists, so any non-null code returns it; null fails on unboxing.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
