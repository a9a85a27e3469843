/*
 * fromCode compares the unboxed code with each constant's code. Since INVALID is the sole
 * constant, every non-null code returns INVALID, and null throws NullPointerException.
 */
package com.garmin.health;

public enum GolfShotConfidenceLevel {
    INVALID((short) 0xFF);

    protected short code;

    private GolfShotConfidenceLevel(short code) {
        this.code = code;
    }

    public static GolfShotConfidenceLevel fromCode(Short code) {
        for (GolfShotConfidenceLevel type : GolfShotConfidenceLevel.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
