/*
 * Matches a short code against each constant's value. INVALID, the only constant, is returned for
 * all other codes.
 */
package com.garmin.health;

public enum GlanceModeLayout {
    INVALID((short) 0xFF);

    protected short value;

    private GlanceModeLayout(short value) {
        this.value = value;
    }

    public static GlanceModeLayout getByValue(Short value) {
        for (GlanceModeLayout type : GlanceModeLayout.values()) {
            // Unboxing here throws NullPointerException for a null value.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
