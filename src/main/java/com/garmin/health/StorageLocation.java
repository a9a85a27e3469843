/*
 * getByValue searches values() for the raw short and defaults to INVALID, which is also the only
 * possible match; passing null throws NullPointerException.
 */
package com.garmin.health;

public enum StorageLocation {
    INVALID((short) 0xFF);

    protected short value;

    private StorageLocation(short value) {
        this.value = value;
    }

    public static StorageLocation getByValue(Short value) {
        for (StorageLocation type : StorageLocation.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
