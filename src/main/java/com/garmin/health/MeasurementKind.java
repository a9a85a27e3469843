/*
 * Maps short codes 0 to 2 onto DEPTH, TIME and SPEED; fromCode scans values() and returns INVALID
 * for any unknown code, and nameOf returns the constant's name.
 */
package com.garmin.health;

public enum MeasurementKind {
    DEPTH((short) 0),
    TIME((short) 1),
    SPEED((short) 2),

    /** Invalid */
    INVALID((short) 0xFF);

    protected short code;

    private MeasurementKind(short code) {
        this.code = code;
    }

    /**
     * code must be non-null.
     */
    public static MeasurementKind fromCode(Short code) {
        for (MeasurementKind v : values()) {
            if (code.shortValue() == v.code) {
                return v;
            }
        }

        return INVALID;
    }
    
    public short getCode() {
        return code;
    }

    public static String nameOf(MeasurementKind t) {
        return t.name();
    }
}
