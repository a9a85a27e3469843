package com.garmin.health;

public enum SkillLevel {

    /**
     * Stored as FIT value 0.
     */
    UNKNOWN((short) 0)
    ,
    /**
     * Stored as FIT value 1.
     */
    RECREATIONAL((short) 1)
    ,
    /**
     * Stored as FIT value 2.
     */
    CHALLENGER((short) 2)
    ,
    /**
     * Stored as FIT value 3.
     */
    TRAINED((short) 3)
    ,
    /**
     * Stored as FIT value 4.
     */
    SKILLED((short) 4)
    ,
    /**
     * Stored as FIT value 5.
     */
    EXPERT((short) 5)
    ,
    /**
     * Stored as FIT value 6.
     */
    ELITE((short) 6)
    ,
    /**
     * Stored as FIT value 255; also returned for unknown codes.
     */
    INVALID((short) 0xFF);

    protected short code;

    SkillLevel(short code)
    {
        this.code = code;
    }

    /**
     * Get the value of an Skill Level.
     *
     * @param value The raw value of the  Skill Level.
     * @return The Skill Level matching that value.
     */
    public static SkillLevel fromCode(Short value)
    {
        for (SkillLevel field : values())
        {
            // The Short is unboxed for the comparison, so a null value throws
            // NullPointerException.
            if (value == field.code)
            {
                return field;
            }
        }
        // Codes outside 0 to 6 and 255 map to INVALID, never to null; UNKNOWN is only returned for
        // code 0.
        return SkillLevel.INVALID;
    }

    /**
     * Get the code that identifies the Skill Level.
     *
     * @return The code.
     */
    public short getCode()
    {
        return code;
    }

    public static String toName(SkillLevel value) {
        return value.name();
    }
}
