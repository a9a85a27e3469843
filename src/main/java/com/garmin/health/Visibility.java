/*
 * Converts visibility codes 0 and 1 to PRIVATE and PUBLIC and back. fromValue yields INVALID for
 * 255 and for every other unmatched code.
 */
package com.garmin.health;

/**
 * Monitor visibility options
 */
public enum Visibility
{
    PRIVATE((short) 0),
    PUBLIC((short) 1),
    INVALID((short) 255);

    protected short value;

    private Visibility(short value)
    {
        this.value = value;
    }

    public static Visibility fromValue(Short value)
    {
        for (Visibility visibility : Visibility.values())
        {
            // Unboxing the Short makes a null argument throw NullPointerException.
            if (value == visibility.value)
            {
                return visibility;
            }
        }

        return INVALID;
    }

    public short getValue()
    {
        return value;
    }

    public static String toName(Visibility visibility)
    {
        return visibility.name();
    }
}
