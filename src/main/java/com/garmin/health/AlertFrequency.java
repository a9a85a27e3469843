package com.garmin.health;

/**
 * The alert frequency.
 */
public enum AlertFrequency {
      /**
       * Unknown codes map to INVALID through fromCode.
       */
      NEVER((short) 0) /**< Never beep */
    , ALWAYS((short) 1) /**< Always beep */
    , ALWAYS_SINGLE_TONE((short) 2) /**< Always make single tone (no alerts) */
    , ALWAYS_ALL_CLEAR((short) 3) /**< Always report all clear */
    , ALWAYS_SINGLE_TONE_ALL_CLEAR((short) 4) /**< Always make single tone (no alerts) */
    , INVALID((short) 0xFF) /**< Unrecognized command */
    ;

    protected short code;

    /**
     * Constructs a AlertFrequency with the specified code.
     *
     * @param code Target code for the AlertFrequency.
     */
    AlertFrequency(short code) {
        this.code = code;
    }

    /**
     * Obtain the AlertFrequency with the given code.
     *
     * @param code Code of the desired AlertFrequency.
     * @return The AlertFrequency for the specified code.
     */
    public static AlertFrequency fromCode(final Short code) {
        for (AlertFrequency enumVal : AlertFrequency.values()) {
            if (code == enumVal.code) {
                return enumVal;
            }
        }

        return INVALID;
    }

    /**
     * Returns the integer code for a AlertFrequency.
     *
     * @return The code for the specified AlertFrequency
     */
    public short getCode() {
        return this.code;
    }

    /**
     * Obtain the String name of the given AlertFrequency.
     *
     * @param value A AlertFrequency.
     * @return The string name for the provided AlertFrequency argument.
     */
    public static String nameOf(AlertFrequency value) {
        return value.name();
    }

}
