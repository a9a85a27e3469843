/*
 * Names the heart-rate target kinds by codes 0 to 3. fromValue returns the constant with a
 * matching code, or INVALID (255) for anything else, such as 4.
 */
package com.garmin.health;

public enum HeartRateTargetType {
    HEART_RATE((short)0),
    HEART_RATE_ZONE((short)1),
    PERCENT_MAX_HEART_RATE((short)2),
    PERCENT_HEART_RATE_RESERVE((short)3),
    INVALID((short)255);

    protected short value;

    HeartRateTargetType(short value) {
        this.value = value;
    }

    /**
     * Convert from a short value to a HeartRateTargetType enum value.
     */
    public static HeartRateTargetType fromValue(Short id) {

        for (HeartRateTargetType item : values()) {
            // Unboxes id, so passing null throws NullPointerException.
            if (id == item.value) {
                return item;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String describe(HeartRateTargetType item) {
        return item.name();
    }

}
