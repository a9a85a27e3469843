/*
 * Looks up a VideoGamingGameType by its raw value; INVALID is the only constant, so every non-null
 * value gives INVALID, and a null one throws on unboxing.
 */
package com.garmin.health;

public enum VideoGamingGameType {
    INVALID((short) 0xFF);

    protected short value;

    private VideoGamingGameType(short value) {
        this.value = value;
    }

    public static VideoGamingGameType getByValue(Short value) {
        for (VideoGamingGameType type : VideoGamingGameType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
