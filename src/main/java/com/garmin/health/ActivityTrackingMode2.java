/*
 * Maps the stored codes 0, 1, 2 and 255 to constants and back, with fromValue falling back to
 * INVALID for any code that matches none.
 */
package com.garmin.health;

public enum ActivityTrackingMode2 {
    OFF((short)0),
    ON((short)1),
    NOT_DURING_ACTIVITY((short)2),
    INVALID((short)255);

    protected short value;

    ActivityTrackingMode2(short value) {
        this.value = value;
    }

    public static ActivityTrackingMode2 fromValue(Short value) {
        for(ActivityTrackingMode2 v : values()) {
            // Unboxes value, so a null argument throws NullPointerException; a code such as 3
            // matches nothing and yields INVALID.
            if(value == v.value) {
                return v;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(ActivityTrackingMode2 within) {
        return within.name();
    }
}
