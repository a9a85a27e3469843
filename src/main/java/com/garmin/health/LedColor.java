/*
 * Maps one-byte colour codes to constants, and any unmatched code falls back to INVALID (255).
 */
package com.garmin.health;

public enum LedColor {
    RED((short) 0),
    WHITE((short) 1),
    INVALID((short) 255);

    protected short value;

    LedColor(short value) {
        this.value = value;
    }

    public static LedColor fromValue(Short value) {
        for (LedColor e : values()) {
            // The argument is unboxed, so a null value throws NullPointerException.
            if (value.shortValue() == e.value) {
                return e;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(LedColor value) {
        return value.name();
    }
}
