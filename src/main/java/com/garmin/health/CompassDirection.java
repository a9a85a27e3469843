/*
 * Maps the eight compass points, plus an INVALID marker, to short wire codes and back.
 */
package com.garmin.health;

public enum CompassDirection {
    NORTH((short) 0),
    NORTH_EAST((short) 1),
    EAST((short) 2),
    SOUTH_EAST((short) 3),
    SOUTH((short) 4),
    SOUTH_WEST((short) 5),
    WEST((short) 6),
    NORTH_WEST((short) 7),
    INVALID((short) 255);
    
    protected short code;

    /**
     * Scans every constant in turn; a code that matches none, such as 8, yields INVALID, and a
     * null argument throws when it is unboxed.
     */
    public static CompassDirection fromCode(Short sh) {
        for (CompassDirection compassDirection : values()) {
            if (sh.shortValue() == compassDirection.code) {
                return compassDirection;
            }
        }
        return INVALID;
    }

    public static String nameOf(CompassDirection compassDirection) {
        return compassDirection.name();
    }

    public short getCode() {
        return this.code;
    }

    CompassDirection(short s) {
        this.code = s;
    }
}
