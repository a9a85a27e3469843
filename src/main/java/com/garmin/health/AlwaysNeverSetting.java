/*
 * Maps a one-byte setting code to NEVER, ALWAYS or INVALID and back. fromValue scans values() in
 * declaration order, so code 255 and any unknown code, such as 7, both yield INVALID.
 */
package com.garmin.health;

/**
 * Monitor always never setting definition
 */
public enum AlwaysNeverSetting
{
    NEVER((short) 0),
    ALWAYS((short) 1),
    INVALID((short) 255);

    protected short value;

    private AlwaysNeverSetting(short value)
    {
        this.value = value;
    }

    public static AlwaysNeverSetting fromValue(Short value)
    {
        for (AlwaysNeverSetting setting : AlwaysNeverSetting.values())
        {
            // A null argument throws NullPointerException here, because the Short is unboxed for
            // the comparison.
            if (value == setting.value)
            {
                return setting;
            }
        }

        return INVALID;
    }

    public short getValue()
    {
        return value;
    }

    public static String toName(AlwaysNeverSetting setting)
    {
        return setting.name();
    }
}
