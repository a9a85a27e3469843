/*
 * Resolves tracking-session types from short codes through fromCode, defaulting to INVALID.
 */
package com.garmin.health;

public enum TrackingSessionType {
    INVALID((short) 0xFF);

    protected short code;

    private TrackingSessionType(short code) {
        this.code = code;
    }

    public static TrackingSessionType fromCode(Short code) {
        for (TrackingSessionType type : TrackingSessionType.values()) {
            // code is unboxed for the comparison. Null throws, and any other value returns
            // INVALID, the sole constant.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
