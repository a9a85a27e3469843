/*
 * Looks up a do-not-disturb setting by short code; every non-null code yields INVALID, the only
 * constant, and null throws NullPointerException when unboxed for the comparison.
 */
package com.garmin.health;

public enum DoNotDisturbSetting {
    INVALID((short) 0xFF);

    protected short value;

    private DoNotDisturbSetting(short value) {
        this.value = value;
    }

    public static DoNotDisturbSetting getByValue(Short value) {
        for (DoNotDisturbSetting type : DoNotDisturbSetting.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
