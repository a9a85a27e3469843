/*
 * fromValue looks for the constant whose short equals the argument; only INVALID (0xFF) exists, so
 * both outcomes give INVALID.
 */
package com.garmin.health;

public enum PageLayout {
    INVALID((short) 0xFF);

    protected short value;

    private PageLayout(short value) {
        this.value = value;
    }

    public static PageLayout fromValue(Short value) {
        for (PageLayout type : PageLayout.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
