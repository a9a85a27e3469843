/*
 * A linear search over values() resolves the code. Only INVALID exists, so it is returned for
 * every non-null code, and null fails on unboxing.
 */
package com.garmin.health;

public enum GolfTrainingType {
    INVALID((short) 0xFF);

    protected short value;

    private GolfTrainingType(short value) {
        this.value = value;
    }

    public static GolfTrainingType fromValue(Short value) {
        for (GolfTrainingType type : GolfTrainingType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
