/*
 * Names the power-phase values by codes 0 to 3. fromValue looks each constant up by code and
 * returns INVALID (255) when none matches, as for 7.
 */
package com.garmin.health;

public enum PowerPhase {
    POWER_PHASE_START_ANGLE((short)0),
    POWER_PHASE_END_ANGLE((short)1),
    POWER_PHASE_ARC_LENGTH((short)2),
    POWER_PHASE_CENTER((short)3),
    INVALID((short)255);

    protected short value;

    PowerPhase(short value) {
        this.value = value;
    }

    /**
     * Convert from a short value to a PowerPhase enum value.
     */
    public static PowerPhase fromValue(Short id) {

        for (PowerPhase item : values()) {
            // A null id throws NullPointerException when unboxed.
            if (id == item.value) {
                return item;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String describe(PowerPhase item) {
        return item.name();
    }

}
