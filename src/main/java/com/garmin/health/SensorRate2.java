/*
 * Maps sensor rate codes 0 to 15, where 3 to 14 are named RESERVED1 to RESERVED12 and 15 is
 * NOT_CONFIGURABLE, with 255 as INVALID.
 */
package com.garmin.health;

public enum SensorRate2 {
    DISABLED_NOT_SET((short) 0),
    _2_MG_DL_MIN((short) 1),
    _3_MG_DL_MIN((short) 2),
    RESERVED1((short) 3),
    RESERVED2((short) 4),
    RESERVED3((short) 5),
    RESERVED4((short) 6),
    RESERVED5((short) 7),
    RESERVED6((short) 8),
    RESERVED7((short) 9),
    RESERVED8((short) 10),
    RESERVED9((short) 11),
    RESERVED10((short) 12),
    RESERVED11((short) 13),
    RESERVED12((short) 14),
    NOT_CONFIGURABLE((short) 15),
    INVALID((short) 255);

    protected short value;

    private SensorRate2(short value) {
        this.value = value;
    }

    /**
     * Codes 0 to 15 each have a constant, so fromValue((short) 7) gives RESERVED5; 16 or any other
     * unlisted code returns INVALID, and null throws on unboxing.
     */
    public static SensorRate2 fromValue(final Short value) {
        for (final SensorRate2 v : values()) {
            if (value == v.value) return v;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String nameOf(SensorRate2 type) {
        return type.name();
    }
}
