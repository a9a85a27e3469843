/*
 * Maps quality levels to short codes from NONE at 0 to PRIME at 5, with INVALID at 255 as the
 * fallback for any unlisted code.
 */
package com.garmin.health;

/**
 * Quality levels.
 */

public enum QualityLevel {
    /** No quality */
    NONE((short)0),
    /** Poor quality */
    POOR((short)1),
    /** Low quality */
    LOW((short)2),
    /** Moderate quality */
    MODERATE((short)3),
    /** High quality */
    HIGH((short)4),
    /** Prime quality */
    PRIME((short)5),
    /** Invalid quality */
    INVALID((short)255),
    ;

    protected short code;

    private QualityLevel(short code) {
        this.code = code;
    }

    /**
     * This is a linear search over values() that compares each boxed code by value, so
     * fromCode((short)3) returns MODERATE and fromCode((short)6) falls through to INVALID; a null
     * code throws NullPointerException.
     */
    public static QualityLevel fromCode(Short code) {
        for (QualityLevel v : QualityLevel.values()) {
            if (code.equals(v.code)) {
                return v;
            }
        }
        return QualityLevel.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(QualityLevel e) {
        return e.name();
    }
}
