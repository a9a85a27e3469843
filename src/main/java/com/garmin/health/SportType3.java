/*
 * Maps sport types to short codes, RUNNING at 0 through SWIMMING at 3, with INVALID at 255 as the
 * fallback for unknown codes.
 */
package com.garmin.health;

/**
 * Type of sport.
 */

public enum SportType3 {
    /** Running sport */
    RUNNING((short)0),
    /** Cycling sport */
    CYCLING((short)1),
    /** Triathlon sport */
    TRIATHLON((short)2),
    /** Swimming sport */
    SWIMMING((short)3),
    /** Invalid sport */
    INVALID((short)255),
    ;

    protected short code;

    private SportType3(short code) {
        this.code = code;
    }

    /**
     * Compares each constant's code by value, so fromCode((short)2) returns TRIATHLON and
     * fromCode((short)4) falls through to INVALID.
     */
    public static SportType3 fromCode(Short code) {
        for (SportType3 v : SportType3.values()) {
            if (code.equals(v.code)) {
                return v;
            }
        }
        return SportType3.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(SportType3 e) {
        return e.name();
    }
}
