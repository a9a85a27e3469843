/*
 * Maps codes 0 and 1 to GENERIC and CHORE; fromCode returns INVALID (255) for any other code and
 * throws NullPointerException on a null Short, which is unboxed to compare.
 */
package com.garmin.health;

public enum ChoreType2 {
    GENERIC((short)0),
    CHORE((short)1),
	INVALID((short)255);	

    protected short code;

    private ChoreType2(short code) {
        this.code = code;
    }

    public static ChoreType2 fromCode(Short type) {
        for (ChoreType2 t : ChoreType2.values()) {
            if (type == t.code) {
                return t;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(ChoreType2 type) {
        return type.name();
    }
}
