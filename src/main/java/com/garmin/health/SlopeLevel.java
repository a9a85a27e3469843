/*
 * Lists slope levels, each tied to a short code, and maps a code back to its level.
 */
package com.garmin.health;

public enum SlopeLevel {
    DESCENT((short) 0),
    LOW((short) 1),
    MODERATE((short) 2),
    STEEP((short) 3),
    STEEPER((short) 4),
    STEEPEST((short) 5),
    INVALID((short) 255);

    protected short value;

    SlopeLevel(short val) {
        this.value = val;
    }

    public static SlopeLevel fromValue(Short value) {
        for (SlopeLevel type : values()) {
            // The comparison unboxes the Short, so a null argument throws NullPointerException; a
            // code matching no level falls through to INVALID.
            if (value == type.value) {
                return type;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(SlopeLevel type) {
        return type.name();
    }
}
