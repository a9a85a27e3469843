/*
 * fromCode scans values() for an equal code; only INVALID exists, so any code yields INVALID,
 * while a null code fails with NullPointerException when unboxed.
 */
package com.garmin.health;

public enum SpindleCalState {
    INVALID((short) 0xFF);

    protected short code;

    private SpindleCalState(short code) {
        this.code = code;
    }

    public static SpindleCalState fromCode(Short code) {
        for (SpindleCalState type : SpindleCalState.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
