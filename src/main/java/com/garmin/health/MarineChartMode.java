/*
 * Maps a raw short to its MarineChartMode; INVALID (0xFF) is the only constant, so every non-null
 * value returns INVALID, and null throws NullPointerException on unboxing.
 */
package com.garmin.health;

public enum MarineChartMode {
    INVALID((short) 0xFF);

    protected short value;

    private MarineChartMode(short value) {
        this.value = value;
    }

    public static MarineChartMode getByValue(Short value) {
        for (MarineChartMode type : MarineChartMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
