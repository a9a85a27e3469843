package com.garmin.health;

/**
 * Various indicators of availability and determination of the signal quality from the optical sensor
 */
public enum SignalQuality {
    /**
     * Signal quality not computed
     */
    NONE((short)0),

    /**
     * Very poor signal quality
     */
    VERY_POOR((short)1),

    /**
     * Poor signal quality
     */
    POOR((short)2),

    /**
     * Moderate signal quality
     */
    MODERATE((short)3),

    /**
     * Good signal quality
     */
    GOOD((short)4),

    /**
     * Very good signal quality
     */
    VERY_GOOD((short)5),

    /**
     * Unknown signal quality
     */
    INVALID((short)255);

    /**
     * Protocol code of the enum value.
     */
    protected short code;

    /**
     * Codes 0 to 5 rise in order with quality, and 255 stands for unknown.
     */
    SignalQuality(short code) {
        this.code = code;
    }

    /**
     * Returns the enum value associated the protocol code.
     * @returns Enum value
     */
    public static SignalQuality fromCode(Short code) {
        for (SignalQuality e : SignalQuality.values()) {
            // The Short is unboxed here, so a null code throws NullPointerException.
            if (code == e.code) {
                return e;
            }
        }
        // Out-of-range codes, such as 6, map to INVALID, the same as an explicit 255.
        return INVALID;
    }

    /**
     * Returns the Short value for the protocol associated with
     * the enum.
     * @return Short value
     */
    public short getCode() {
        return code;
    }

    /**
     * Returns the name for the given enum
     * @param enumVal the value for which you want the name
     * @return name of the enum (a String)
     */
    public static String toName(SignalQuality enumVal) {
        return enumVal.name();
    }
}
