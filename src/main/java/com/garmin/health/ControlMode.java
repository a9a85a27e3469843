/*
 * Maps control-mode codes 0 and 1 to AUTO and MANUAL; any other code becomes INVALID.
 */
package com.garmin.health;

public enum ControlMode {

    AUTO((short) 0),
    MANUAL((short) 1),
    INVALID((short) 255);

    protected short code;
    ControlMode(short code) {
        this.code = code;
    }

    /**
     * For example, 1 gives MANUAL and 7 gives INVALID, while a null argument throws when it is
     * unboxed.
     */
    public static ControlMode fromCode(Short code) {
        for (ControlMode mode : values()) {
            if (code == mode.code) {
                return mode;
            }
        }
        return INVALID;
    }

    public short getCode() { return code; }

    public static String nameOf(ControlMode value) {
        return value.name();
    }
}
