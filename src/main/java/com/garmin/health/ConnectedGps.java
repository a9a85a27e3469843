/*
 * fromCode falls back to INVALID, the lone constant, so any non-null code maps to INVALID; a null
 * code fails on unboxing.
 */
package com.garmin.health;

public enum ConnectedGps {
    INVALID((short) 0xFF);

    protected short code;

    private ConnectedGps(short code) {
        this.code = code;
    }

    public static ConnectedGps fromCode(Short code) {
        for (ConnectedGps type : ConnectedGps.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
