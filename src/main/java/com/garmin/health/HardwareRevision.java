package com.garmin.health;

/**
 * Hardware revision codes
 */
public enum HardwareRevision
{
    /**
     * First device family hardware revision
     */
    _1((short) 0),

    /**
     * Second device family hardware revision
     */
    _2((short) 1),

    /**
     * Third device family hardware revision
     */
    _3((short) 2),

    /**
     * 4th device family hardware revision
     */
    _4((short) 3),

    /**
     * 4 plus device family hardware revision
     */
    _4_PLUS((short) 4),

    /**
     * 5th device family hardware revision
     */
    _5((short) 5),

    /**
     * 5 plus device family hardware revision
     */
    _5_PLUS((short) 6),

    /**
     * 6a device family hardware revision
     */
    _6A((short) 7),

    /**
     * 6a plus device family hardware revision
     */
    _6A_PLUS((short) 8),

    /**
     * 6b device family hardware revision
     */
    _6B((short) 9),

    /**
     * 6b plus device family hardware revision
     */
    _6B_PLUS((short) 10),

    /**
     * 6c device family hardware revision
     */
    _6C((short) 11),

    /**
     * 6c plus device family hardware revision
     */
    _6C_PLUS((short) 12),

    /**
     * 7a device family hardware revision
     */
    _7A((short) 13),

    /**
     * 7a plus device family hardware revision
     */
    _7A_PLUS((short) 14),

    /**
     * 7b device family hardware revision
     */
    _7B((short) 15),

    /**
     * 7b plus device family hardware revision
     */
    _7B_PLUS((short) 16),

    /**
     * 7c device family hardware revision
     */
    _7C((short) 17),

    /**
     * 7c plus device family hardware revision
     */
    _7C_PLUS((short) 18),

    /**
     * 8a device family hardware revision
     */
    _8A((short) 19),

    /**
     * 8a plus device family hardware revision
     */
    _8A_PLUS((short) 20),

    /**
     * 8b device family hardware revision
     */
    _8B((short) 21),

    /**
     * 8b plus device family hardware revision
     */
    _8B_PLUS((short) 22),

    /**
     * 8c device family hardware revision
     */
    _8C((short) 23),

    /**
     * 8c plus device family hardware revision
     */
    _8C_PLUS((short) 24),

    /**
     * 9a device family hardware revision
     */
    _9A((short) 25),

    /**
     * Hardware revision is invalid/unused
     */
    INVALID((short) 255);

    /**
     * Code for the hardware revision
     */
    protected short code;

    /**
     * @param code Code for the hardware revision
     */
    HardwareRevision(short code)
    {
        // Codes are unique, so fromCode finds at most one match.
        this.code = code;
    }

    /**
     * @return the HardwareRevision object for the given code
     */
    public static HardwareRevision fromCode(Short code)
    {
        // Linear scan over the constants; there are few enough that no lookup table is used.
        for (HardwareRevision e : values())
        {
            // The Short is unboxed here, so a null code throws NullPointerException instead of
            // returning INVALID.
            if (code == e.code)
            {
                return e;
            }
        }
        // Any unknown code, e.g. 26, maps to INVALID rather than failing.
        return INVALID;
    }

    /**
     * @return code
     */
    public short getCode()
    {
        // Range 0 to 25, or 255 for INVALID.
        return code;
    }

    /**
     * @return the name of the given HardwareRevision object
     */
    public static String nameOf(HardwareRevision hardwareRevision)
    {
        // Returns the constant name such as "_4_PLUS", not a readable label; a null argument
        // throws.
        return hardwareRevision.name();
    }
}
