/*
 * Maps a short code to a display measure; with INVALID the only constant, getByValue returns
 * INVALID for every code, and a null code throws NullPointerException.
 */
package com.garmin.health;

public enum DisplayMeasure {
    INVALID((short) 0xFF);

    protected short value;

    private DisplayMeasure(short value) {
        this.value = value;
    }

    public static DisplayMeasure getByValue(Short value) {
        for (DisplayMeasure type : DisplayMeasure.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
