/*
 * Maps each activity range to a fixed short code and back, with INVALID (255) as the fallback for
 * any code that matches no constant.
 */
package com.garmin.health;

public enum  ActivityRange {
    RIDE((short)0),
    ONE_MONTH((short)1),
    THREE_MONTH((short)2),
    SIX_MONTH((short)3),
    TWELVE_MONTH((short)4),
    LIFETIME((short)5),
    USER_EDIT((short)6),
    INVALID((short)255);

    protected short code;

    ActivityRange(short code) {
        this.code = code;
    }

    public static String toName(ActivityRange code) {
        return code.name();
    }

    /**
     * Compares the unboxed code, so a null argument throws NullPointerException.
     */
    public static ActivityRange fromCode(Short code) {
        for (ActivityRange source : ActivityRange.values()) {
            if (code == source.code) {
                return source;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }
}
