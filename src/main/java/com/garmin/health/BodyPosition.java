/*
 * Maps body-position codes to constants and gives INVALID for any code it doesn't recognise.
 */
package com.garmin.health;

public enum BodyPosition {

    SEATED((short) 0),
    UNCERTAIN_SEATED((short) 64),
    UNCERTAIN_STANDING((short) 192),
    STANDING((short) 128),
    INVALID((short) 255);

    protected short code;
    BodyPosition(short code) {
        this.code = code;
    }

    /**
     * The scan compares values, so declaration order doesn't matter: 128 gives STANDING and 100
     * gives INVALID. A null code throws when it is unboxed.
     */
    public static BodyPosition fromCode(Short code) {
        for (BodyPosition position : values()) {
            if (code == position.code) {
                return position;
            }
        }
        return INVALID;
    }

    public short getCode() { return code; }

    public static String nameOf(BodyPosition value) {
        return value.name();
    }
}
