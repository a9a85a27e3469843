/*
 * INVALID is the only constant, so getByValue returns INVALID for every non-null code, whether
 * 0xFF or not.
 */
package com.garmin.health;

public enum AlarmMode {
    INVALID((short) 0xFF);

    protected short value;

    private AlarmMode(short value) {
        this.value = value;
    }

    public static AlarmMode getByValue(Short value) {
        for (AlarmMode type : AlarmMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
