/*
 * Only INVALID is declared, so every non-null code passed to getByValue, say 3 or 0xFF, decodes to
 * INVALID.
 */
package com.garmin.health;

public enum AutoSaveMode {
    INVALID((short) 0xFF);

    protected short value;

    private AutoSaveMode(short value) {
        this.value = value;
    }

    public static AutoSaveMode getByValue(Short value) {
        for (AutoSaveMode type : AutoSaveMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
