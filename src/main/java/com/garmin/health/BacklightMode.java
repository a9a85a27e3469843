/*
 * Maps each backlight mode constant to a fixed short code and back; codes not declared here
 * resolve to INVALID, which itself carries 255.
 */
package com.garmin.health;

public enum BacklightMode {

    SYSTEM((short) 0),
    OFF((short) 1),
    ON((short) 2),
    AUTO_INTERACTION_GESTURE((short) 3),
    AUTO_INTERACTION_ONLY((short) 4),
    DURING_ACTIVITY((short) 5),
    INVALID((short) 255);
    protected short value;

    private BacklightMode(short value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument, e.g. 3 gives AUTO_INTERACTION_GESTURE and 9 gives INVALID; a null argument throws
     * NullPointerException at shortValue().
     */
    public static BacklightMode fromValue(Short value) {
        BacklightMode[] backlightModes = BacklightMode.values();
        short length = (short) backlightModes.length;


        // The short counter is enough, because there are only a few constants.
        for (short i = 0; i < length; i = (short) (i + 1)) {
            BacklightMode displayMode = backlightModes[i];
            if (value.shortValue() == displayMode.value) {
                return displayMode;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(BacklightMode value) {
        return value.name();
    }
}
