/*
 * fromValue returns INVALID for any non-null code, as INVALID is the only constant to match or
 * fall back on.
 */
package com.garmin.health;

public enum AutolapTrigger {
    INVALID((short) 0xFF);

    protected short value;

    private AutolapTrigger(short value) {
        this.value = value;
    }

    public static AutolapTrigger fromValue(Short value) {
        for (AutolapTrigger type : AutolapTrigger.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
