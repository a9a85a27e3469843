/*
 * Holds a two-state lock code plus INVALID; fromCode maps 0 to LOCK, 1 to UNLOCK and any other
 * code, including 255, to INVALID.
 */
package com.garmin.health;

public enum LockState {
    LOCK((short) 0),
    UNLOCK((short) 1),
    INVALID((short) 255);

    protected short code;

    LockState(final short value) {
        this.code = value;
    }

    public static LockState fromCode(final Short code) {
        for (LockState type : values()) {
            // A null argument is unboxed here and throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return LockState.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(LockState type) {
        return type.name();
    }
}
