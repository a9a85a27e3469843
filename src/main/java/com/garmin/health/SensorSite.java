/*
 * Maps sensor site constants to short codes and back, returning INVALID for any code with no
 * match.
 */
package com.garmin.health;

public enum SensorSite {
    FINGER((short) 0), AST((short) 1), EARLOBE((short) 2), CONTROL((short) 3),
    INVALID((short) 255);

    protected short code;

    SensorSite(short code) {
        this.code = code;
    }

    /**
     * A null code throws NullPointerException on unboxing. For example, 3 gives CONTROL and 7
     * gives INVALID.
     */
    public static SensorSite fromCode(Short code) {
        for (SensorSite value : values()) {
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(SensorSite value) {
        return value.name();
    }
}
