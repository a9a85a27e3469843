package com.garmin.health;

/**
 * Grade Class
 */
public enum GradeClass
{
    /**
     * Stored as FIT value 0.
     */
    _2((short) 0)
    ,
    /**
     * Stored as FIT value 1.
     */
    _3((short) 1)
    ,
    /**
     * Stored as FIT value 2.
     */
    _3C((short) 2)
    ,
    /**
     * Stored as FIT value 3.
     */
    _4((short) 3)
    ,
    /**
     * Stored as FIT value 4.
     */
    _5A((short) 4)
    ,
    /**
     * Stored as FIT value 5.
     */
    _5B((short) 5)
    ,
    /**
     * Stored as FIT value 6.
     */
    _5C((short) 6)
    ,
    /**
     * Stored as FIT value 7.
     */
    _6A((short) 7)
    ,
    /**
     * Stored as FIT value 8.
     */
    _6B((short) 8)
    ,
    /**
     * Stored as FIT value 9.
     */
    _6C((short) 9)
    ,
    /**
     * Stored as FIT value 10.
     */
    _7A((short) 10)
    ,
    /**
     * Stored as FIT value 11.
     */
    _7B((short) 11)
    ,
    /**
     * Stored as FIT value 12.
     */
    _7C((short) 12)
    ,
    /**
     * Stored as FIT value 13.
     */
    _8A((short) 13)
    ,
    /**
     * Stored as FIT value 14.
     */
    _8B((short) 14)
    ,
    /**
     * Stored as FIT value 15.
     */
    _8C((short) 15)
    ,
    /**
     * Stored as FIT value 16.
     */
    _9A((short) 16)
    ,
    /**
     * Stored as FIT value 17.
     */
    _9B((short) 17)
    ,
    /**
     * Stored as FIT value 18.
     */
    _9C((short) 18)
    ,
    /**
     * Stored as FIT value 19.
     */
    _10A((short) 19)
    ,
    /**
     * Stored as FIT value 20.
     */
    _10B((short) 20)
    ,
    /**
     * Stored as FIT value 21.
     */
    _10C((short) 21)
    ,
    /**
     * Stored as FIT value 22.
     */
    _11A((short) 22)
    ,
    /**
     * Stored as FIT value 23.
     */
    _11B((short) 23)
    ,
    /**
     * Stored as FIT value 24.
     */
    _11C((short) 24)
    ,
    /**
     * Stored as FIT value 25.
     */
    _12A((short) 25)
    ,
    /**
     * Stored as FIT value 26.
     */
    _12B((short) 26)
    ,
    /**
     * Stored as FIT value 255; also returned for unknown codes.
     */
    INVALID((short) 0xFF);

    /**
     * The stored code is the position in the grade order, not the grade named by the constant; for
     * example _5A is stored as 4.
     */
    protected short code;

    GradeClass(short code)
    {
        this.code = code;
    }

    /**
     * Get the code that identifies Grade Class.
     *
     * @return The code.
     */
    public short getCode()
    {
        return code;
    }

    /**
     * Get the value of an Grade Class.
     *
     * @param value The raw value of the  Grade Class.
     * @return The Grade Class matching that value.
     */
    public static GradeClass fromCode(final Short value)
    {
        for (GradeClass field : values())
        {
            // The Short is unboxed for the comparison, so a null value throws
            // NullPointerException.
            if (value == field.code)
            {
                return field;
            }
        }
        // Codes 27 to 254 match nothing and fall back to INVALID.
        return INVALID;
    }

    public static String toName(GradeClass value) {
        return value.name();
    }
}
