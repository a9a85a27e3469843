package com.garmin.health;

/**
 * Implements the DisplayMode type.
 */
public enum DisplayMode3 {
    NONE((short) 0),
    TEXT_ONLY((short) 1),
    MAP((short) 2),
    INVALID((short) 255);
    protected short value;

    /**
     * Constructor.
     */
    DisplayMode3(short value) {
        this.value = value;
    }

    /**
     * @param value
     * @return Enumerated value corresponding to value.
     */
    public static DisplayMode3 fromValue(Short value) {
        // Unboxes value, so a null value throws; an unknown code gives INVALID.
        for (DisplayMode3 type : DisplayMode3.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return DisplayMode3.INVALID;
    }

    /**
     * @return short value of the enum.
     */
    public short getValue() {
        return value;
    }

    /**
     * Return a string name of the enumerated value.
     *
     * @param displayMode
     * @return String representation of the enumerated value.
     */
    public static String nameOf(DisplayMode3 displayMode) {
        // Returns the constant name; a null displayMode throws.
        return displayMode.name();
    }
}
