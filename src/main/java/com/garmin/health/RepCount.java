/*
 * Maps a short code to a RepCount; INVALID (0xFF, 255) is the only constant and also the fallback.
 */
package com.garmin.health;

public enum RepCount {
    INVALID((short) 0xFF);

    protected short value;

    private RepCount(short value) {
        this.value = value;
    }

    public static RepCount fromValue(Short value) {
        for (RepCount type : RepCount.values()) {
            // Unboxing the Short makes a null argument throw NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
