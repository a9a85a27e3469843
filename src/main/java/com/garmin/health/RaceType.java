package com.garmin.health;

/**
 * Enumeration of set of race types for the goals race feature.
 */
public enum RaceType {
    /**
     * User selected a preset race type from the set of fixed options.
     */
    RACE((short)0),

    /**
     * The specified race type is invalid. Don't use this value.
     */
    INVALID((short)255);

    /**
     * Protocol code of the enum value.
     */
    protected short code;

    /**
     * Every constant holds its own code; fromCode depends on no two constants sharing one.
     */
    RaceType(short code) {
        this.code = code;
    }

    /**
     * Returns the enum value associated the protocol code.
     * @returns Enum value
     */
    public static RaceType fromCode(Short code) {
        for (RaceType e : RaceType.values()) {
            // The Short is auto-unboxed for this comparison, so a null code throws
            // NullPointerException instead of returning INVALID.
            if (code == e.code) {
                return e;
            }
        }
        // Any code with no matching constant, such as 7, maps to INVALID instead of throwing.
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
    public static String toName(RaceType enumVal) {
        // A null enumVal throws NullPointerException.
        return enumVal.name();
    }
}
