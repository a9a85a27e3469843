/*
 * Maps codes 0 to 4 to insulin types; fromCode falls back to INVALID, code 255, for any other
 * value, and throws NullPointerException on null because the Short is unboxed.
 */
package com.garmin.health;

public enum InsulinType {
    RAPIDACTING((short)0),
    SHORTACTING((short)1),
    INTERMEDIATEACTING((short)2),
    LONGACTING((short)3),
    PREMIX((short)4),
	INVALID((short)255);	

    protected short code;

    private InsulinType(short code) {
        this.code = code;
    }

    public static InsulinType fromCode(Short type) {
        for (InsulinType t : InsulinType.values()) {
            if (type == t.code) {
                return t;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(InsulinType type) {
        return type.name();
    }
}
