/*
 * Turns a raw short into a MapProfileMode through fromValue; INVALID (0xFF, 255) is the only
 * constant, so every non-null value yields INVALID.
 */
package com.garmin.health;

public enum MapProfileMode {
    INVALID((short) 0xFF);

    protected short value;

    private MapProfileMode(short value) {
        this.value = value;
    }

    public static MapProfileMode fromValue(Short value) {
        for (MapProfileMode type : MapProfileMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
