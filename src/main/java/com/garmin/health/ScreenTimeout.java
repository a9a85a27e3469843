/*
 * Maps a short code to a ScreenTimeout; INVALID (0xFF, 255) is the only constant and the fallback.
 */
package com.garmin.health;

public enum ScreenTimeout {
    INVALID((short) 0xFF);

    protected short value;

    private ScreenTimeout(short value) {
        this.value = value;
    }

    public static ScreenTimeout getByValue(Short value) {
        for (ScreenTimeout type : ScreenTimeout.values()) {
            // Comparing unboxes the Short, so a null argument throws NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
