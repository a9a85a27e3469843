package com.garmin.health;

/**
 * The type of activity, such as generic or cycling.
 */

public enum ActivityType {
    /** Generic activity */
    GENERIC((short)0),
    /** Cycling activity */
    CYCLING((short)1),
    /** Invalid activity */
    INVALID((short)255),
    /**
     * Codes run 0 and 1 with 255 kept for INVALID; a new type must take an unused code below 255.
     */
    ;

    protected short code;

    private ActivityType(short code) {
        this.code = code;
    }

    /**
     * Returns INVALID for codes without a constant, such as 2, so callers cannot tell a sent 255
     * from an unknown value.
     */
    public static ActivityType fromCode(Short code) {
        for (ActivityType v : ActivityType.values()) {
            if (code.equals(v.code)) {
                return v;
            }
        }
        return ActivityType.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(ActivityType e) {
        return e.name();
    }
}
