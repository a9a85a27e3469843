/*
 * Resolving any non-null code through fromCode yields INVALID, the sole constant, after one
 * comparison. A null code throws when unboxed.
 */
package com.garmin.health;

public enum HillTrend {
    INVALID((short) 0xFF);

    protected short code;

    private HillTrend(short code) {
        this.code = code;
    }

    public static HillTrend fromCode(Short code) {
        for (HillTrend type : HillTrend.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
