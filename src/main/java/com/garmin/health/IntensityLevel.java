package com.garmin.health;

/**
 * Intensity Level
 */
public enum IntensityLevel
{
    /**
     * Stored as FIT value 0.
     */
    LOW((short) 0)
    ,
    /**
     * Stored as FIT value 1.
     */
    MEDIUM((short) 1)
    ,
    /**
     * Stored as FIT value 2.
     */
    HIGH((short) 2)
    ,
    /**
     * Stored as FIT value 255; also returned for unknown codes.
     */
    INVALID((short) 0xFF);

    protected short code;

    IntensityLevel(short code)
    {
        this.code = code;
    }

    /**
     * Get the code that identifies Intensity Level.
     *
     * @return The code.
     */
    public short getCode()
    {
        return code;
    }

    /**
     * Get the value of an Intensity Level.
     *
     * @param value The raw value of the  Intensity Level.
     * @return The Intensity Level matching that value.
     */
    public static IntensityLevel fromCode(final Short value)
    {
        // Linear search over all constants, including INVALID, so the code 0xFF maps to INVALID
        // here too.
        for (IntensityLevel field : values())
        {
            // The Short is unboxed for the comparison, so a null value throws NullPointerException
            // instead of returning INVALID.
            if (value == field.code)
            {
                return field;
            }
        }
        // Any code with no matching constant falls back to INVALID, never to null.
        return INVALID;
    }

    public static String toName(IntensityLevel value) {
        return value.name();
    }
}
