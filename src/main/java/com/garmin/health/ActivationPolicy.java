package com.garmin.health;

/**
 * Raw values 0 to 2 map to policies; 255 is the fallback for unknown values.
 */
public enum ActivationPolicy {
    /**
     * NEVER
     */
    NEVER((short) 0),
    /**
     * ALWAYS
     */
    ALWAYS((short) 1),
    /**
     * CONDITIONALLY
     */
    CONDITIONALLY((short) 2),
    /**
     * INVALID
     */
    INVALID((short) 255);

    protected short value;

    ActivationPolicy(short value) {
        this.value = value;
    }

    /**
     * @param i16Value input value as a i16
     * @return matching enum value, returns INVALID if no matching value can be found.
     */
    public static ActivationPolicy fromValue(Short i16Value) {
        for (ActivationPolicy enumVal : ActivationPolicy.values()) {
            if (i16Value == enumVal.value) {
                return enumVal;
            }
        }
        return INVALID;
    }

    /**
     * @return raw value that this enum corresponds to
     */
    public short getValue() {
        return value;
    }

    /**
     * @param value value to fetch name of.
     * @return name that corresponds to value.
     */
    public static String nameOf(ActivationPolicy value) {
        return value.name();
    }
}
