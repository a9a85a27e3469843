/*
 * Converts raw short codes to shaft flex grades. fromValue returns the constant with a matching
 * code, or INVALID when none matches.
 */
package com.garmin.health;

public enum ShaftFlex {
    REGULAR((short) 0),
    STIFF((short) 1),
    EXTRA_STIFF((short) 2),
    SENIOR((short) 3),
    LADIES((short) 4),
    STIFF_REGULAR((short) 5),
    INVALID((short) 255);

    protected short value;

    ShaftFlex(short value) {
        this.value = value;
    }

    public static ShaftFlex fromValue(Short value) {
        for (ShaftFlex type : values()) {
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

    public static String nameOf(ShaftFlex type) {
        return type.name();
    }
}
