/*
 * Maps goal type codes 0x0000 and 0x0001, plus 0x00FF for INVALID, to enum constants; fromValue
 * returns INVALID for any unmatched code and throws NullPointerException on null.
 */
package com.garmin.health;

public enum GoalType2 {
    DISTANCE((short) 0x0000),
    TIME((short) 0x0001),
    INVALID((short) 0x00FF);

    protected short value;

    private GoalType2(short value) {
        this.value = value;
    }

    public static GoalType2 fromValue(Short value) {
        for (GoalType2 intVal : GoalType2.values()) {
            if (value == intVal.value) {
                return intVal;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(GoalType2 enumValue) {
        return enumValue.name();
    }
}
