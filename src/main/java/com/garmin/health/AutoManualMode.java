/*
 * Pairs each constant with a short code: fromCode scans values() for the first equal code and
 * returns INVALID when none matches, and getCode returns the stored code.
 */
package com.garmin.health;

public enum AutoManualMode {
    AUTOMATIC((short) 0),
    MANUAL((short) 1),

    /** Invalid */
    INVALID((short) 0xFF);

    protected short code;

    private AutoManualMode(short code) {
        this.code = code;
    }

    public static AutoManualMode fromCode(Short code) {
        for (AutoManualMode v : values()) {
            if (code.shortValue() == v.code) {
                return v;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(AutoManualMode t) {
        return t.name();
    }
}
