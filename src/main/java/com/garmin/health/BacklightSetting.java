/*
 * With INVALID the sole constant, getByValue decodes every non-null code, for example 0 or 0xFF,
 * as INVALID.
 */
package com.garmin.health;

public enum BacklightSetting {
    INVALID((short) 0xFF);

    protected short value;

    private BacklightSetting(short value) {
        this.value = value;
    }

    public static BacklightSetting getByValue(Short value) {
        for (BacklightSetting type : BacklightSetting.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
