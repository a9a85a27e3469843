/*
 * Maps file-limit kinds to short codes, with fromValue for decoding and toName returning the
 * constant's name.
 */
package com.garmin.health;

public enum FileLimitType {
    NUM_PER_FILE((short) 0),
    MAX_PER_FILE((short) 1),
    MAX_PER_FILE_TYPE((short) 2),
    INVALID((short) 255),;

    protected short value;

    FileLimitType(short value) {
        this.value = value;
    }

    public static FileLimitType fromValue(Short value) {
        for (FileLimitType item : FileLimitType.values()) {
            // Unboxes the Short, so null throws NullPointerException; codes 3 to 254 return
            // INVALID.
            if (value == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    /**
     * get original value
     *
     * @return original value
     */
    public short getValue() {
        return value;
    }

    public static String toName(FileLimitType type) {
        return type.name();
    }
}
