/*
 * Maps raw short codes to activity types, and fromCode returns INVALID for any code that no
 * constant carries.
 */
package com.garmin.health;

public enum ActivityType4 {
    /**
     * Running Activity
     */
    RUNNING((short)0),
    /**
     * Cycling Activity
     */
    CYCLING((short)1),
    NONE((short)2),

    /**
     * Invalid placeholder / catch-all option.
     */
    INVALID((short)255);

    /**
     * Raw value backing this constant.
     */
    protected short code;

    ActivityType4(short code) {
        this.code = code;
    }

    public static ActivityType4 fromCode(Short code) {
        for (ActivityType4 value : ActivityType4.values()) {
            // The Short argument is unboxed here, so a null code throws NullPointerException,
            // while a code such as 7 matches no constant and falls through to INVALID.
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(ActivityType4 value) {
        return value.name();
    }
}
