package com.garmin.health;

/**
 * Raw values 0 to 2 map to shortcut kinds; 255 is INVALID.
 */
public enum ShortcutType {
    /**
     * CONTROLS_MENU
     */
    CONTROLS_MENU((short) 0),
    /**
     * WIDGET
     */
    WIDGET((short) 1),
    /**
     * HOTKEY
     */
    HOTKEY((short) 2),
    /**
     * INVALID
     */
    INVALID((short) 255);

    protected short value;

    ShortcutType(short value) {
        this.value = value;
    }

    /**
     * @param i16Value input value as a i16
     * @return matching enum value, returns INVALID if no matching value can be found.
     */
    public static ShortcutType fromValue(Short i16Value) {
        for (ShortcutType enumVal : ShortcutType.values()) {
            if (i16Value == enumVal.value) {
                return enumVal;
            }
        }
        return INVALID;
    }

    /**
     * @return raw value that this enum corresponds to
     */
    public short getValue() {
        return value;
    }

    /**
     * @param value value to fetch name of.
     * @return name that corresponds to value.
     */
    public static String nameOf(ShortcutType value) {
        return value.name();
    }
}
