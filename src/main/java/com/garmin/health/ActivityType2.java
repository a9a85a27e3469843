/*
 * fromValue searches the constants for a matching code, so (short) 1 gives RUNNING while an
 * unknown code such as 7 falls back to INVALID; a null argument throws on unboxing.
 */
package com.garmin.health;

public enum ActivityType2 {
    WALKING((short) 0),
    RUNNING((short) 1),
    SEDENTARY((short) 2),
    ALL((short) 3),
    INVALID((short) 0xFF);

    protected short value;

    private ActivityType2(short value) {
        this.value = value;
    }

    public static ActivityType2 fromValue(Short value) {
        for (ActivityType2 type : ActivityType2.values()) {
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
