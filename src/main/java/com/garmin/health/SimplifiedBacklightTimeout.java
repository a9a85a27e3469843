/*
 * Maps a short code to a SimplifiedBacklightTimeout; INVALID, code 0xFF (255), is the only
 * constant, so every non-null code resolves to it.
 */
package com.garmin.health;

public enum SimplifiedBacklightTimeout {
    INVALID((short) 0xFF);

    protected short value;

    private SimplifiedBacklightTimeout(short value) {
        this.value = value;
    }

    public static SimplifiedBacklightTimeout getByValue(Short value) {
        for (SimplifiedBacklightTimeout type : SimplifiedBacklightTimeout.values()) {
            // The Short is unboxed to compare, so a null argument throws NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
