/*
 * Maps a raw short code to its InfluencerType; INVALID (0xFF, 255) is the only constant, so every
 * non-null code yields INVALID, and a null code throws NullPointerException when unboxed.
 */
package com.garmin.health;

public enum InfluencerType {
    INVALID((short) 0xFF);

    protected short code;

    private InfluencerType(short code) {
        this.code = code;
    }

    public static InfluencerType fromCode(Short code) {
        for (InfluencerType type : InfluencerType.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
