/*
 * Maps a short code to a RoundType; INVALID, code 0xFF (255), is the only constant and the result
 * for any unmatched code.
 */
package com.garmin.health;

public enum RoundType {
    INVALID((short) 0xFF);

    protected short value;

    private RoundType(short value) {
        this.value = value;
    }

    public static RoundType fromValue(Short value) {
        for (RoundType type : RoundType.values()) {
            // Unboxing the Short means a null argument throws NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
