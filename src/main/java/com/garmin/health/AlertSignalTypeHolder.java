/*
 * With INVALID as its only constant, fromValue yields INVALID for any non-null code; a null one
 * throws on unboxing.
 */
package com.garmin.health;

public enum AlertSignalTypeHolder {
    INVALID((short) 0xFF);

    protected short value;

    private AlertSignalTypeHolder(short value) {
        this.value = value;
    }

    public static AlertSignalTypeHolder fromValue(Short value) {
        for (AlertSignalTypeHolder type : AlertSignalTypeHolder.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
