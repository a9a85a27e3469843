/*
 * Resolves a short code by scanning every constant in turn, and returns INVALID for any code that
 * matches none.
 */
package com.garmin.health;

public enum GestureSensitivity {
    INVALID((short) 0xFF);

    protected short value;

    private GestureSensitivity(short value) {
        this.value = value;
    }

    public static GestureSensitivity getByValue(Short value) {
        for (GestureSensitivity type : GestureSensitivity.values()) {
            // A null value fails on unboxing here with NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
