/*
 * Enumerates display modes, each bound to a short code; fromValue maps codes back to constants and
 * getValue exposes them.
 */
package com.garmin.health;

public enum DisplayMode2 {
    AUTO((short) 0),
    DAY((short) 1),
    NIGHT((short) 2),
    POSITIVE((short) 3),
    NEGATIVE((short) 4),
    INVALID((short) 255),;

    protected short value;

    DisplayMode2(short value) {
        this.value = value;
    }

    public static DisplayMode2 fromValue(Short value) {
        for (DisplayMode2 item : DisplayMode2.values()) {
            // The Short argument is unboxed here, so null throws NullPointerException; an
            // unmatched code such as 7 falls through to INVALID.
            if (value == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    /**
     * get original value
     *
     * @return original value
     */
    public short getValue() {
        return value;
    }

    public static String nameOf(DisplayMode2 type) {
        return type.name();
    }
}
