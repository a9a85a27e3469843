/*
 * Maps the ON, OFF and AUTO modes plus an INVALID marker to short codes and back.
 */
package com.garmin.health;

public enum AutoMode {
    ON((short) 0),
    OFF((short) 1),
    AUTO((short) 2),

    INVALID((short) 0xFF); /*invalid value*/

    protected short value;

    AutoMode(short value) {
        this.value = value;
    }

    /**
     * Scans values() in order; a code with no match gives INVALID, and a null argument throws
     * NullPointerException when it is unboxed.
     */
    public static AutoMode fromValue(Short value) {
        for (AutoMode autoMode : values()) {
            if (value == autoMode.value) {
                return autoMode;
            }
        }
        return INVALID;
    }
    
    public short getValue() {
        return value;
    }

    public static String toName(AutoMode autoMode)  {
        return autoMode.name();
    }
}
