package com.garmin.health;

public enum ToggleMode {
    OFF((short) 0),
    ON((short) 1),
    MANUAL((short) 2),
    INVALID((short) 255);

    protected short value;

    ToggleMode(short value) {
        this.value = value;
    }

    /**
     * Unknown codes map to INVALID; a null value throws when unboxed in the comparison.
     */
    public static ToggleMode fromValue(Short value) {
        for (ToggleMode tm : ToggleMode.values()) {
            if (value == tm.value) return tm;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    /**
     * Get the string value corresponding to an enum
     * Useful to display the particular enum
     *
     * @return the string value
     */
    public static String nameOf(ToggleMode tm) {
        return tm.name();
    }
}
