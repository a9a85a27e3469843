/*
 * Converts display modes to and from the short codes 0 to 3, with 255 as INVALID.
 */
package com.garmin.health;

public enum DisplayMode {
    OFF((short) 0),
    ON((short) 1),
    SYSTEM((short) 2),
    MAP_ONLY((short) 3),
    INVALID((short) 255);

    protected short value;

    private DisplayMode(short value) {
        this.value = value;
    }

    /**
     * Unknown codes, such as 7, fall back to INVALID; a null argument fails on unboxing.
     */
    public static DisplayMode fromValue(final Short value) {
        for (final DisplayMode v : values()) {
            if (value == v.value) return v;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String nameOf(DisplayMode type) {
        return type.name();
    }
}
