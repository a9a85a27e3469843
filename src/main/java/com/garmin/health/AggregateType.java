/*
 * Maps short codes to aggregate kinds and back; fromValue checks each constant's code in
 * declaration order and returns INVALID (255) when none match, so 7 yields INVALID.
 */
package com.garmin.health;

/**
 * Aggregate Type Enumeration
 */
public enum AggregateType {
    AVERAGE((short)0),
    NORMALIZED((short)1),
    LAP((short)2),
    INVALID((short)255);

    protected short value;

    AggregateType(short value) {
        this.value = value;
    }

    public static AggregateType fromValue(Short value) {
        for (AggregateType aggType : AggregateType.values()) {
            // A null argument is unboxed for this comparison and throws instead of yielding
            // INVALID.
            if (value == aggType.value) {
                return aggType;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(AggregateType aggregateType) {
        return aggregateType.name();
    }
}
