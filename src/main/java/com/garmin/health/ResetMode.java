/*
 * Maps raw short codes to reset modes, and fromCode returns INVALID for codes that no constant
 * carries.
 */
package com.garmin.health;

/**
 * Possible reset modes.
 */
public enum ResetMode {

    RESET_WITH_ACTIVITY((short)0),

    RESET_WHEN_PROMPTED((short)1),

    /**
     * Invalid placeholder / catch-all option.
     */
    INVALID((short)255);

    /**
     * Raw value backing this constant.
     */
    protected short code;

    ResetMode(short code) {
        this.code = code;
    }

    public static ResetMode fromCode(Short code) {
        for (ResetMode value : ResetMode.values()) {
            // A null code throws NullPointerException on unboxing, and a code such as 2 falls
            // through to INVALID.
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(ResetMode value) {
        return value.name();
    }
}
