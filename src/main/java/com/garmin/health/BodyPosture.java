package com.garmin.health;

/**
 * Values 0 to 6 are real postures and 255 is the fallback. INVALID_STATUS (5) is a distinct
 * posture value, not the fallback.
 */
public enum BodyPosture {
    SITTING((short) 0),
    MOVING((short) 1),
    POINTING((short) 2),
    TREED((short) 3),
    UNKNOWN((short) 4),
    INVALID_STATUS((short) 5),
    HANDHELD((short) 6),
    INVALID((short) 255);

    protected short value;

    BodyPosture(short value) {
        this.value = value;
    }

    /**
     * @param i16Value input value as a i16
     * @return matching enum value, returns INVALID if no matching value can be found.
     */
    public static BodyPosture fromValue(Short i16Value) {
        for (BodyPosture enumVal : BodyPosture.values()) {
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
    public static String nameOf(BodyPosture value) {
        return value.name();
    }
}
