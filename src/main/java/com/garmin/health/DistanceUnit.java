/*
 * Enumerates distance unit systems, each tied to a short code. fromCode scans the constants for a
 * matching code and maps any unknown code to INVALID.
 */
package com.garmin.health;

public enum DistanceUnit {
    METRIC((short) 0),
    STATUTE((short) 1),
    NAUTICAL((short) 2),
    INVALID((short) 255);
    
    protected short code;

    private DistanceUnit(short code) {
        this.code = code;
    }

    /**
     * A null argument throws NullPointerException when shortValue unboxes it.
     */
    public static DistanceUnit fromCode(Short code) {
        for (DistanceUnit value : values()) {
            if (code.shortValue() == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(DistanceUnit value) {
        return value.name();
    }
}
