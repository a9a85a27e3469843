/*
 * fromValue scans values() for an equal code: 0, 1 and 2 give STEPS, ACTIVE_MINUTES and ASCENT,
 * any other code gives INVALID, and null throws on unboxing.
 */
package com.garmin.health;

public enum GoalType4 {
    STEPS((short) 0),
    ACTIVE_MINUTES((short) 1),
    ASCENT((short) 2),
    INVALID((short) 0xFF);

    protected short value;

    private GoalType4(short value) {
        this.value = value;
    }

    public static GoalType4 fromValue(Short value) {
        for (GoalType4 type : GoalType4.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
