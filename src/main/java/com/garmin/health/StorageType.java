/*
 * Maps storage codes 0x0000 and 0x0001 to INTERNAL and DATA_CARD, with 0x00FF as INVALID;
 * fromValue returns INVALID for any unknown code, and toName returns the constant's declared name.
 */
package com.garmin.health;

public enum StorageType {
    INTERNAL((short) 0x0000),
    DATA_CARD((short) 0x0001),
    INVALID((short) 0x00FF);

    protected short value;

    private StorageType(short value) {
        this.value = value;
    }

    public static StorageType fromValue(Short value) {
        for (StorageType intVal : StorageType.values()) {
            if (value == intVal.value) {
                return intVal;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(StorageType enumValue) {
        return enumValue.name();
    }
}
