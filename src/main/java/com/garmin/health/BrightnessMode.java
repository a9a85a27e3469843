/*
 * getByValue scans the constants for an equal code and falls back to INVALID, the only constant,
 * so every non-null code yields INVALID.
 */
package com.garmin.health;

public enum BrightnessMode {
    INVALID((short) 0xFF);

    protected short value;

    private BrightnessMode(short value) {
        this.value = value;
    }

    public static BrightnessMode getByValue(Short value) {
        for (BrightnessMode type : BrightnessMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
