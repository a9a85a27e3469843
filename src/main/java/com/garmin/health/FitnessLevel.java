/*
 * Names fitness-level codes. fromValue gives the constant whose code equals id and INVALID for any
 * other code, so 99 maps to INVALID.
 */
package com.garmin.health;

public enum FitnessLevel {
    LEVEL((short)127),
    LEVEL_MAX((short)100),
    ATHLETE((short)128),
    INVALID((short)255);

    protected short value;

    FitnessLevel(short value) {
        this.value = value;
    }

    /**
     * Convert from a short value to a FitnessLevel enum value.
     */
    public static FitnessLevel fromValue(Short id) {

        for (FitnessLevel item : values()) {
            // id is unboxed here, so a null id throws NullPointerException.
            if (id == item.value) {
                return item;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String describe(FitnessLevel item) {
        return item.name();
    }

}
