/*
 * Maps a short to a constant, but INVALID (255) is the only one declared, so getByValue gives
 * INVALID whether or not the value matches.
 */
package com.garmin.health;

public enum MarineSymbolSet {
    INVALID((short) 0xFF);

    protected short value;

    private MarineSymbolSet(short value) {
        this.value = value;
    }

    public static MarineSymbolSet getByValue(Short value) {
        for (MarineSymbolSet type : MarineSymbolSet.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
