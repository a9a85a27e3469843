/*
 * getByValue can only return INVALID, the sole constant, whatever non-null code it is given; null
 * throws on unboxing.
 */
package com.garmin.health;

public enum AutoLockMode {
    INVALID((short) 0xFF);

    protected short value;

    private AutoLockMode(short value) {
        this.value = value;
    }

    public static AutoLockMode getByValue(Short value) {
        for (AutoLockMode type : AutoLockMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
