/*
 * INVALID is the only constant, so fromValue returns INVALID for any non-null code, and getValue
 * of the result is always 0xFF.
 */
package com.garmin.health;

public enum BodyBatteryActivitySubtype {
    INVALID((short) 0xFF);

    protected short value;

    private BodyBatteryActivitySubtype(short value) {
        this.value = value;
    }

    public static BodyBatteryActivitySubtype fromValue(Short value) {
        for (BodyBatteryActivitySubtype type : BodyBatteryActivitySubtype.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }
}
