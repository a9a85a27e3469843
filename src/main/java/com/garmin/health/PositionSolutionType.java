/*
 * Enumerates position solution types by short code. fromCode scans every constant for a match and
 * returns INVALID for unknown codes; a null argument throws NullPointerException on unboxing.
 */
package com.garmin.health;

public enum PositionSolutionType {
    CHIPSET_SOLUTION((short) 0),
    DGNSS_SINGLE_POINT_KALMAN_FILTER_SMOOTHED((short) 1),
    INVALID((short) 255);
    
    protected short code;

    private PositionSolutionType(short code) {
        this.code = code;
    }

    public static PositionSolutionType fromCode(Short code) {
        for (PositionSolutionType value : values()) {
            if (code.shortValue() == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(PositionSolutionType value) {
        return value.name();
    }
}
