/*
 * Maps short codes to tap-sensitivity constants, falling back to INVALID.
 */
package com.garmin.health;

public enum TapSensitivity {
    INVALID((short) 0xFF);

    protected short value;

    private TapSensitivity(short value) {
        this.value = value;
    }

    public static TapSensitivity getByValue(Short value) {
        for (TapSensitivity type : TapSensitivity.values()) {
            // Unboxes the argument, so null throws NullPointerException. INVALID is the only
            // constant, so every other input returns INVALID.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
