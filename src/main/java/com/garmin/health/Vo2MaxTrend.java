/*
 * Looks up a Vo2MaxTrend by code; INVALID is the only constant, so every non-null code gives
 * INVALID, and a null one throws on unboxing.
 */
package com.garmin.health;

public enum Vo2MaxTrend {
    INVALID((short) 0xFF);

    protected short code;

    private Vo2MaxTrend(short code) {
        this.code = code;
    }

    public static Vo2MaxTrend fromCode(Short code) {
        for (Vo2MaxTrend type : Vo2MaxTrend.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
