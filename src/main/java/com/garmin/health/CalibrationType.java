package com.garmin.health;

/**
 * Implements the CalibrationType type.
 */
public enum CalibrationType {
    /**
     * The codes run 0 to 13 in order, with 255 for INVALID; fromValue depends on these values, not
     * on their position.
     */
    FINAL_CAL((short) 0),
    INTER_CAL_0((short) 1),
    INTER_CAL_1((short) 2),
    INTER_CAL_2((short) 3),
    INTER_CAL_3((short) 4),
    INTER_CAL_4((short) 5),
    INTER_CAL_5((short) 6),
    INTER_CAL_6((short) 7),
    INTER_CAL_7((short) 8),
    TEMPERATURE((short) 9),
    BRIDGE_TEMP_CAL((short) 10),
    ACCEL8_TEMP_CAL((short) 11),
    ACCEL16_TEMP_CAL((short) 12),
    MLR_STRAIN_CAL((short) 13),
    INVALID((short) 255);
    protected short value;

    /**
     * Constructor.
     */
    CalibrationType(short value) {
        this.value = value;
    }

    /**
     * @param value
     * @return Enumerated value corresponding to value.
     */
    public static CalibrationType fromValue(Short value) {
        // The Short is unboxed, so a null value throws NullPointerException.
        for (CalibrationType type : CalibrationType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        // Any code that is not listed, including 14 to 254, gives INVALID.
        return CalibrationType.INVALID;
    }

    /**
     * @return short value of the enum.
     */
    public short getValue() {
        return value;
    }

    /**
     * Return a string name of the enumerated value.
     *
     * @param calibrationType
     * @return String representation of the enumerated value.
     */
    public static String nameOf(CalibrationType calibrationType) {
        // Returns the constant name, such as "MLR_STRAIN_CAL".
        return calibrationType.name();
    }
}
