/*
 * Converts raw short codes to autolap modes. fromValue scans every constant and returns INVALID
 * for an unmatched code, and getValue gives the code back.
 */
package com.garmin.health;

public enum AutolapMode {
    SPEED((short) 0),
    AUTOLAP_POLYLINE((short) 1),
    INVALID((short) 255);

    protected short value;

    AutolapMode(short value) {
        this.value = value;
    }

    public static AutolapMode fromValue(Short value) {
        for (AutolapMode type : values()) {
            // Unboxes the Short argument, so a null value throws NullPointerException.
            if (value == type.value) {
                return type;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(AutolapMode type) {
        return type.name();
    }
}
