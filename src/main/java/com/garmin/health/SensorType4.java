/*
 * Names sensor kinds by codes 0 to 4. fromValue returns the matching constant, or INVALID (255)
 * when no code matches, as for 9.
 */
package com.garmin.health;

public enum SensorType4 {
    HEART_RATE((short)0),
    SPEED((short)1),
    CADENCE((short)2),
    POWER((short)3),
    ELEVATION((short)4),
    INVALID((short)255);

    protected short value;

    SensorType4(short value) {
        this.value = value;
    }

    /**
     * Convert from a short value to a SensorType4 enum value.
     */
    public static SensorType4 fromValue(Short id) {

        for (SensorType4 item : values()) {
            // A null id is unboxed here and throws NullPointerException.
            if (id == item.value) {
                return item;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String describe(SensorType4 item) {
        return item.name();
    }

}
