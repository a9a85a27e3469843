/*
 * Maps source-type codes, recognising only 0 as DEVICE; every other code becomes INVALID.
 */
package com.garmin.health;

public enum SourceType {

    DEVICE((short) 0),
    INVALID((short) 255);

    protected short code;
    SourceType(short code) {
        this.code = code;
    }

    /**
     * A null code throws NullPointerException when it is unboxed for the == comparison.
     */
    public static SourceType fromCode(Short code) {
        for (SourceType type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode() { return code; }

    public static String nameOf(SourceType value) {
        return value.name();
    }
}
