/*
 * Distinguishes pause (0) from rest (1) as short codes, with 255 meaning INVALID.
 */
package com.garmin.health;

public enum RestState {
    PAUSE((short) 0),
    REST((short) 1),
    INVALID((short) 255);

    protected short value;

    private RestState(short value) {
        this.value = value;
    }

    /**
     * Codes other than 0 and 1 return INVALID; a null Short throws on unboxing.
     */
    public static RestState fromValue(final Short value) {
        for (final RestState v : values()) {
            if (value == v.value) return v;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String nameOf(RestState type) {
        return type.name();
    }
}
