/*
 * fromValue compares the raw short with each constant's value and returns INVALID when none match;
 * with INVALID alone defined, that covers every non-null input, and null throws.
 */
package com.garmin.health;

public enum SubwaveMessageDataType {
    INVALID((short) 0xFF);

    protected short value;

    private SubwaveMessageDataType(short value) {
        this.value = value;
    }

    public static SubwaveMessageDataType fromValue(Short value) {
        for (SubwaveMessageDataType type : SubwaveMessageDataType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
