package com.garmin.health;

/**
 * Defines where the processing of this data is done.
 */
public enum ProcessingSource {
    /**
     * Data is processed in the cloud.
     */
    CLOUD_GARMIN((short) 0),

    /**
     * Data is processed on device by Firstbeat Algorithms.
     */
    EMBEDDED_FIRSTBEAT((short) 1),

    /**
     * Data is processed on device by the built-in algorithms.
     */
    EMBEDDED_GARMIN((short) 2),

    /**
     * Invalid enum.
     */
    INVALID((short) 255);

    protected short code;

    ProcessingSource(short code) {
        this.code = code;
    }

    /**
     * get the enum type from its corresponding identifier.
     *
     * @param code The identifier corresponding to the enum of interest
     * @return The enum
     */
    public static ProcessingSource fromCode(Short code) {
        for (ProcessingSource type : values()) {
            // The Short is unboxed for the comparison, so a null code throws NullPointerException
            // instead of yielding INVALID.
            if (code == type.code) {
                return type;
            }
        }
        // Codes 3 to 254, or negative codes, all map to INVALID, as 255 does, so an unknown source
        // looks the same as an explicitly invalid one.
        return INVALID;
    }

    /**
     * Get the identifier associated with the enum.
     *
     * @return The identifier
     */
    public short getCode() {
        return code;
    }

    /**
     * Get the java enum name associated with our enum.
     *
     * @param t The enum of interest
     * @return The java enum name
     */
    public static String toName(ProcessingSource t) {
        return t.name();
    }
}
