/*
 * Two-level range code, LOW 0 and HIGH 1, with 255 reserved for INVALID.
 */
package com.garmin.health;

public enum RangeLevel {
    LOW((short) 0),
    HIGH((short) 1),
    INVALID((short) 255);

    protected short value;

    private RangeLevel(short value) {
        this.value = value;
    }

    /**
     * Any other code, such as 2, returns INVALID; null throws NullPointerException on unboxing.
     */
    public static RangeLevel fromValue(final Short value) {
        for (final RangeLevel v : values()) {
            if (value == v.value) return v;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String nameOf(RangeLevel type) {
        return type.name();
    }
}
