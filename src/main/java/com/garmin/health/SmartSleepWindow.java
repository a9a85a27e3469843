/*
 * Lookup from a raw short by linear search; with INVALID (0xFF) the only constant, every non-null
 * value returns INVALID, and null throws on unboxing.
 */
package com.garmin.health;

public enum SmartSleepWindow {
    INVALID((short) 0xFF);

    protected short value;

    private SmartSleepWindow(short value) {
        this.value = value;
    }

    public static SmartSleepWindow getByValue(Short value) {
        for (SmartSleepWindow type : SmartSleepWindow.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
