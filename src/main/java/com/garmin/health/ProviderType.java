package com.garmin.health;

/**
 * Defines the service provider type
 */
public enum ProviderType {
    /**
     * The codes are stored as one unsigned byte; 0xFF is the sentinel for a code with no mapping.
     */
    FIRSTBEAT((short) 0),
    GARMIN((short) 1),
    INVALID((short) 0xFF);

    /** The enum value */
    protected short code;

    private ProviderType(short code) {
        this.code = code;
    }

    /**
     * Returns the enum with the specified code value, if one enum with such code doesn't exists, INVALID is returned
     *
     * @param code of the enum to return
     * @return the enum
     */
    public static ProviderType fromCode(Short code) {
        // A linear scan is enough for three constants.
        for (ProviderType value : ProviderType.values()) {
            // The Short is unboxed here, so a null code throws NullPointerException rather than
            // returning INVALID.
            if (code == value.code) {
                return value;
            }
        }

        return INVALID;
    }

    /**
     * Returns the code associated to the enum
     *
     * @return the code of the enum
     */
    public short getCode() {
        return code;
    }

    public static String nameOf(ProviderType type) {
        return type.name();
    }
}
