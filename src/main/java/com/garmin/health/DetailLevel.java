package com.garmin.health;

/**
 * The types of DetailLevels available.
 */
public enum DetailLevel {
    M((short) 0),

    D((short) 1),

    HD((short) 2),

    VD((short) 3),

    MS((short) 4),

    S((short) 5),

    HS((short) 6),

    MVS((short) 7),

    VS((short) 8),

    HVS((short) 9),

    E1((short) 10),

    E2((short) 11),

    E3((short) 12),

    E4((short) 13),

    E5((short) 14),

    E6((short) 15),

    E7((short) 16),

    E8((short) 17),

    E9((short) 18),

    E10((short) 19),

    E11((short) 20),

    /**
     * Invalid enum.
     */
    INVALID((short) 255);

    /**
     * Codes run 0 to 20 in declaration order, with INVALID set to 255.
     */
    protected short code;

    DetailLevel(short code) {
        this.code = code;
    }

    /**
     * get the enum type from its corresponding identifier.
     *
     * @param code The identifier corresponding to the enum of interest
     * @return The enum
     */
    public static DetailLevel fromCode(Short code) {
        for (DetailLevel type : values()) {
            // The Short argument is unboxed here, so a null code throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        // Codes outside 0 to 20 and 255 fall back to INVALID, the same value code 255 returns.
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
    public static String toName(DetailLevel t) {
        return t.name();
    }
}
