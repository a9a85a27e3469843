/*
 * With INVALID its only constant, fromValue returns INVALID for any non-null code; a null code
 * fails on unboxing.
 */
package com.garmin.health;

public enum Bool {
    INVALID((short) 0xFF);

    protected short value;

    private Bool(short value) {
        this.value = value;
    }

    public static Bool fromValue(Short value) {
        for (Bool type : Bool.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
