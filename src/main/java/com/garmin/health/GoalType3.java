/*
 * Enum pairing each goal type with a short code; fromCode scans the values and falls back to
 * INVALID.
 */
package com.garmin.health;

/**
 * Type of goal (time or distance).
 */
public enum GoalType3
{
    TIME((short)0),

    DISTANCE((short)1),

    INVALID((short)255);

    protected short code;

    GoalType3(short code)
    {
        this.code = code;
    }

    /**
     * The Short is unboxed for the comparison, so null throws; 1 gives DISTANCE, 2 gives INVALID.
     */
    public static GoalType3 fromCode(Short code)
    {
        for (GoalType3 ty : GoalType3.values())
        {
            if (code == ty.code) return ty;
        }

        return GoalType3.INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(GoalType3 item) {
        return item.name();
    }
}
