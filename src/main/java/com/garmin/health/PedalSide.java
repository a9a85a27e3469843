/*
 * Maps pedal side codes to constants, with 0 for RIGHT and 1 for LEFT; fromCode resolves any other
 * code, such as 2 or 255, to INVALID.
 */
package com.garmin.health;

public enum PedalSide {
    RIGHT((short) 0),
    LEFT((short) 1),
    INVALID((short) 255);

    protected short code;

    PedalSide(final short value) {
        this.code = value;
    }

    public static PedalSide fromCode(final Short code) {
        for (PedalSide type : values()) {
            // The comparison unboxes code, so null throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return PedalSide.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(PedalSide type) {
        return type.name();
    }
}
