/*
 * Pairs each ball status constant with a short code. fromCode searches values() in a linear scan
 * and falls back to INVALID.
 */
package com.garmin.health;

public enum BallStatus {
    USED((short) 0), DISCARDED((short) 1), OUT_OF_BOUNDS((short) 2), LOST_BALL((short) 3),
    UNPLAYABLE((short) 4), INVALID((short) 255);

    protected short code;

    BallStatus(short code) {
        this.code = code;
    }

    /**
     * Unboxes code for each comparison, so a null argument throws NullPointerException. A code
     * that matches nothing, such as 9, returns INVALID.
     */
    public static BallStatus fromCode(Short code) {
        for (BallStatus value : values()) {
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(BallStatus value) {
        return value.name();
    }
}
