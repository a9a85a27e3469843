/*
 * Declares only INVALID, so fromValue gives INVALID for 0xFF and for every other non-null code
 * alike.
 */
package com.garmin.health;

public enum BacklightMode3 {
    INVALID((short) 0xFF);

    protected short value;

    private BacklightMode3(short value) {
        this.value = value;
    }

    public static BacklightMode3 fromValue(Short value) {
        for (BacklightMode3 type : BacklightMode3.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
