/*
 * fromValue yields INVALID for any non-null short, since the enum holds no other constant; null
 * throws NullPointerException on unboxing.
 */
package com.garmin.health;

public enum Switch {
    INVALID((short) 0xFF);

    protected short value;

    private Switch(short value) {
        this.value = value;
    }

    public static Switch fromValue(Short value) {
        for (Switch type : Switch.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
