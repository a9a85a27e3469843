/*
 * Maps contrast-mode setting codes to constants and back. fromValue scans every constant for a
 * matching short and falls back to INVALID, and getValue gives the code to write back.
 */
package com.garmin.health;

public enum ContrastMode {
    AUTO((short) 0),
    HIGH_CONTRAST((short) 1),
    CUSTOM((short) 2),
    INVALID((short) 255);
    
    protected short value;

    private ContrastMode(short value) {
        this.value = value;
    }

    /**
     * For example (short) 2 gives CUSTOM and (short) 7 gives INVALID. A null argument throws
     * NullPointerException at shortValue.
     */
    public static ContrastMode fromValue(Short value) {
        ContrastMode[] values = values();
        for (ContrastMode item : values) {
            if (value.shortValue() == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(ContrastMode contrastMode) {
        return contrastMode.name();
    }
}
