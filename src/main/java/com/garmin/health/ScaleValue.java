/*
 * Maps scale codes 0-19 to constants in declaration order and back: code 0 is _12, code 3 is
 * _9_1_2 and code 19 is T. fromValue walks values() and returns INVALID for 255 or any unlisted
 * code, such as 20.
 */
package com.garmin.health;

/**
 * Scale values
 */
public enum ScaleValue {
    _12((short) 0),
    _11((short) 1),
    _10((short) 2),
    _9_1_2((short) 3),
    _9((short) 4),
    _8((short) 5),
    _7_1_2((short) 6),
    _7((short) 7),
    _6((short) 8),
    _5((short) 9),
    _4((short) 10),
    _3((short) 11),
    _2((short) 12),
    _1((short) 13),
    BB((short) 14),
    BBB((short) 15),
    A((short) 16),
    AA((short) 17),
    AAA((short) 18),
    T((short) 19),
    INVALID((short) 255);

    protected short value;

    private ScaleValue(short value) {
        this.value = value;
    }

    public static ScaleValue fromValue(Short value)
    {
        for (ScaleValue activity : ScaleValue.values())
        {
            // The Short argument is unboxed for this comparison, so a null code throws
            // NullPointerException.
            if (value == activity.value)
            {
                return activity;
            }
        }

        return INVALID;
    }

    public short getValue()
    {
        return value;
    }

    public static String toName(ScaleValue activity)
    {
        return activity.name();
    }
}
