/*
 * Converts between body battery event codes and enum constants. Code 0 is NONE, codes 1-7 are the
 * POSITIVE_ constants and codes 8-16 the NEGATIVE_ ones; fromValue falls back to INVALID (255) for
 * any code without a constant, such as 17.
 */
package com.garmin.health;

public enum BodyBatteryEvent2 {
    NONE((short) 0),
    POSITIVE_ACCLIMATIZATION_IN_PROGRESS((short) 1),
    POSITIVE_STRESSFUL_DAY((short) 2),
    POSITIVE_RESTFUL_DAY((short) 3),
    POSITIVE_RESTFUL_EVENING((short) 4),
    POSITIVE_EXERCISE((short) 5),
    POSITIVE_DAILY_ACTIVITY((short) 6),
    POSITIVE_LATE_BED_TIME((short) 7),
    NEGATIVE_ACCLIMATIZATION_IN_PROGRESS((short) 8),
    NEGATIVE_VERY_STRENUOUS_EXERCISE((short) 9),
    NEGATIVE_LATE_STRENUOUS_EXERCISE((short) 10),
    NEGATIVE_STRENUOUS_EXERCISE((short) 11),
    NEGATIVE_LATE_EXERCISE((short) 12),
    NEGATIVE_HIGHLY_STRESSFUL_DAY((short) 13),
    NEGATIVE_STRESSFUL_DAY((short) 14),
    NEGATIVE_INACTIVE_DAY((short) 15),
    NEGATIVE_LATE_BED_TIME((short) 16),
    INVALID((short) 255);

    protected short value;

    private BodyBatteryEvent2(short value) {
        this.value = value;
    }

    public static BodyBatteryEvent2 fromValue(Short value)
    {
        for (BodyBatteryEvent2 bodyBatteryEvent : BodyBatteryEvent2.values())
        {
            // Unboxing the Short argument means a null code throws NullPointerException instead of
            // returning INVALID.
            if (value == bodyBatteryEvent.value)
            {
                return bodyBatteryEvent;
            }
        }

        return INVALID;
    }

    public short getValue()
    {
        return value;
    }

    /**
     * Returns the constant's declared name, for example "POSITIVE_EXERCISE" for the constant with
     * code 5; a null argument throws.
     */
    public static String toName(BodyBatteryEvent2 bodyBatteryEvent)
    {
        return bodyBatteryEvent.name();
    }
}
