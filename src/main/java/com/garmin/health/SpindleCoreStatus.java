/*
 * Resolves a raw code against each constant, falling back to INVALID; as INVALID is the sole
 * constant, every code ends there, and null throws NullPointerException.
 */
package com.garmin.health;

public enum SpindleCoreStatus {
    INVALID((short) 0xFF);

    protected short code;

    private SpindleCoreStatus(short code) {
        this.code = code;
    }

    public static SpindleCoreStatus fromCode(Short code) {
        for (SpindleCoreStatus type : SpindleCoreStatus.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
