/*
 * Converts priority codes 0, 1 and 2 to LOW, MEDIUM and HIGH and back. Any other code, including
 * 255, comes back from fromValue as INVALID.
 */
package com.garmin.health;

/**
 * Fit priority definition
 */
public enum Priority2
{
    LOW((short) 0),
    MEDIUM((short) 1),
    HIGH((short) 2),
    INVALID((short) 255);

    protected short value;

    private Priority2(short value)
    {
        this.value = value;
    }

    public static Priority2 fromValue(Short value)
    {
        for (Priority2 priority : Priority2.values())
        {
            // Unboxing means fromValue(null) throws NullPointerException instead of returning
            // INVALID.
            if (value == priority.value)
            {
                return priority;
            }
        }

        return INVALID;
    }

    public short getValue()
    {
        return value;
    }

    public static String toName(Priority2 priority)
    {
        return priority.name();
    }
}
