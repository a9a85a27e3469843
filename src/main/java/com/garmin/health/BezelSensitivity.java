/*
 * getByValue always answers INVALID for a non-null code, INVALID being the one declared constant;
 * null throws on unboxing.
 */
package com.garmin.health;

public enum BezelSensitivity {
    INVALID((short) 0xFF);

    protected short value;

    private BezelSensitivity(short value) {
        this.value = value;
    }

    public static BezelSensitivity getByValue(Short value) {
        for (BezelSensitivity type : BezelSensitivity.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
