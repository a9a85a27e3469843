/*
 * Maps codes 0 to 2 to LOW, MEDIUM and HIGH, and any other code to INVALID (255).
 */
package com.garmin.health;

public enum LowMediumHighLevel {
    LOW((short) 0),
    MEDIUM((short) 1),
    HIGH((short) 2),
    INVALID((short) 255);

    protected short value;

    LowMediumHighLevel(short value) {
        this.value = value;
    }

    public static LowMediumHighLevel fromValue(Short value) {
        for (LowMediumHighLevel e : values()) {
            // The argument is unboxed here, so passing null throws NullPointerException.
            if (value.shortValue() == e.value) {
                return e;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(LowMediumHighLevel value) {
        return value.name();
    }
}
