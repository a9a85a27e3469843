/*
 * Finds the training type whose short value equals the argument, or else INVALID.
 */
package com.garmin.health;

public enum TrainingType {
    INVALID((short) 0xFF);

    protected short value;

    private TrainingType(short value) {
        this.value = value;
    }

    public static TrainingType fromValue(Short value) {
        for (TrainingType type : TrainingType.values()) {
            // Null throws on unboxing. Any other value returns INVALID; for example, both 0 and
            // 255 do.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
