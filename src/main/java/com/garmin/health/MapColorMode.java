/*
 * Maps a raw short to its MapColorMode; INVALID (0xFF, 255) is the only constant, so every
 * non-null value yields INVALID.
 */
package com.garmin.health;

public enum MapColorMode {
    INVALID((short) 0xFF);

    protected short value;

    private MapColorMode(short value) {
        this.value = value;
    }

    public static MapColorMode getByValue(Short value) {
        for (MapColorMode type : MapColorMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
