/*
 * Maps hand position codes 0 to 4 and 255 to enum constants; fromCode returns the matching
 * constant or INVALID, for example fromCode((short) 7) gives INVALID.
 */
package com.garmin.health;

public enum HandPosition {
    BASELINE((short) 0),
    TOPS((short) 1),
    HOODS((short) 2),
    DROPS((short) 3),
    AERO_BARS((short) 4),
    INVALID((short) 255);

    protected short code;

    HandPosition(final short value) {
        this.code = value;
    }

    public static HandPosition fromCode(final Short code) {
        for (HandPosition type : values()) {
            // Unboxes the Short argument, so a null code throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return HandPosition.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(HandPosition type) {
        return type.name();
    }
}
