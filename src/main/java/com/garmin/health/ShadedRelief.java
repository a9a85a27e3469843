/*
 * Maps a short code to a ShadedRelief; INVALID, code 0xFF (255), is the only constant and the
 * fallback.
 */
package com.garmin.health;

public enum ShadedRelief {
    INVALID((short) 0xFF);

    protected short value;

    private ShadedRelief(short value) {
        this.value = value;
    }

    public static ShadedRelief getByValue(Short value) {
        for (ShadedRelief type : ShadedRelief.values()) {
            // Unboxing the Short makes a null argument throw NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
