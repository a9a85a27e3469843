/*
 * Translates a raw short into a MapOrientation; INVALID (0xFF) is the only constant, so each
 * non-null value maps to INVALID, and null fails unboxing.
 */
package com.garmin.health;

public enum MapOrientation {
    INVALID((short) 0xFF);

    protected short value;

    private MapOrientation(short value) {
        this.value = value;
    }

    public static MapOrientation getByValue(Short value) {
        for (MapOrientation type : MapOrientation.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
