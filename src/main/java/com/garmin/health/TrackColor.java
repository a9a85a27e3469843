/*
 * Maps short codes to track colors, with INVALID covering unknown codes.
 */
package com.garmin.health;

public enum TrackColor {
    INVALID((short) 0xFF);

    protected short value;

    private TrackColor(short value) {
        this.value = value;
    }

    public static TrackColor getByValue(Short value) {
        for (TrackColor type : TrackColor.values()) {
            // Comparing a Short to a short unboxes value, so a null code throws.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
