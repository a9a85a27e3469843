/*
 * Resolves a raw short into a MapGuidance; with INVALID (0xFF, 255) as the only constant, every
 * non-null value returns INVALID.
 */
package com.garmin.health;

public enum MapGuidance {
    INVALID((short) 0xFF);

    protected short value;

    private MapGuidance(short value) {
        this.value = value;
    }

    public static MapGuidance getByValue(Short value) {
        for (MapGuidance type : MapGuidance.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
