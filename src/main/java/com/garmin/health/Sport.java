/*
 * fromValue maps 0 to GENERIC and 0xFF, or any other short, to INVALID; the Short argument must
 * not be null, because the comparison unboxes it.
 */
package com.garmin.health;

public enum Sport {
    GENERIC((short) 0),
    INVALID((short) 0xFF);

    protected short value;

    private Sport(short value) {
        this.value = value;
    }

    public static Sport fromValue(Short value) {
        for (Sport type : Sport.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
