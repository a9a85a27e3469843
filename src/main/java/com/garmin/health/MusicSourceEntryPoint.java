/*
 * fromValue scans the constants for an equal short and falls back to INVALID; with INVALID (255)
 * the only one declared, every value ends there.
 */
package com.garmin.health;

public enum MusicSourceEntryPoint {
    INVALID((short) 0xFF);

    protected short value;

    private MusicSourceEntryPoint(short value) {
        this.value = value;
    }

    public static MusicSourceEntryPoint fromValue(Short value) {
        for (MusicSourceEntryPoint type : MusicSourceEntryPoint.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
