/*
 * Turns short codes into touch-sensitivity constants; unmatched codes give INVALID.
 */
package com.garmin.health;

public enum TouchSensitivity {
    INVALID((short) 0xFF);

    protected short value;

    private TouchSensitivity(short value) {
        this.value = value;
    }

    public static TouchSensitivity getByValue(Short value) {
        for (TouchSensitivity type : TouchSensitivity.values()) {
            // The comparison unboxes value, so null throws NullPointerException instead of
            // returning INVALID.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
