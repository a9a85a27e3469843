/*
 * Maps heart rate mode codes to constants, with fromValue decoding a code by scanning every
 * constant.
 */
package com.garmin.health;

public enum HeartRateMode {
    BPM((short) 0),
    MAX((short) 1),
    RESERVE((short) 2),
    INVALID((short) 255);

    protected short value;

    HeartRateMode(short value) {
        this.value = value;
    }

    /**
     * For example, 2 gives RESERVE and 9 gives INVALID; a null argument throws
     * NullPointerException on unboxing.
     */
    public static HeartRateMode fromValue(Short value) {
        for (HeartRateMode enumType : values()) {
            if (value.shortValue() == enumType.value) {
                return enumType;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(HeartRateMode enumValue) {
        return enumValue.name();
    }
}
