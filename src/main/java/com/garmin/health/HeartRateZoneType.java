/*
 * Maps heart rate zone type codes 0-3, CUSTOM through PERCENT_LTHR, to enum constants and back.
 * fromValue returns INVALID for 255 and for any other code without a constant.
 */
package com.garmin.health;

/**
 * Fit heart rate zone type definitions
 */
public enum HeartRateZoneType
{
    CUSTOM((short) 0),
    PERCENT_MAX_HR((short) 1),
    PERCENT_HRR((short) 2),
    PERCENT_LTHR((short) 3),
    INVALID((short) 255);

    protected short value;

    private HeartRateZoneType(short value)
    {
        this.value = value;
    }

    public static HeartRateZoneType fromValue(Short value)
    {
        for (HeartRateZoneType heartRateZoneType : HeartRateZoneType.values())
        {
            // A null argument throws NullPointerException when the Short is unboxed here.
            if (value == heartRateZoneType.value)
            {
                return heartRateZoneType;
            }
        }

        return INVALID;
    }

    public short getValue()
    {
        return value;
    }

    public static String toName(HeartRateZoneType heartRateZoneType)
    {
        return heartRateZoneType.name();
    }
}
