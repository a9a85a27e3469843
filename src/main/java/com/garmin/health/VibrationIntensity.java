/*
 * Looks up a VibrationIntensity by its raw value; INVALID is the only constant, so every non-null
 * value gives INVALID, and a null one throws on unboxing.
 */
package com.garmin.health;

public enum VibrationIntensity {
    INVALID((short) 0xFF);

    protected short value;

    private VibrationIntensity(short value) {
        this.value = value;
    }

    public static VibrationIntensity getByValue(Short value) {
        for (VibrationIntensity type : VibrationIntensity.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
