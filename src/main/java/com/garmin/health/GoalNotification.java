/*
 * getByValue scans values() for the code and falls back to INVALID, its only constant. A null
 * argument throws NullPointerException when it is unboxed for ==.
 */
package com.garmin.health;

public enum GoalNotification {
    INVALID((short) 0xFF);

    protected short value;

    private GoalNotification(short value) {
        this.value = value;
    }

    public static GoalNotification getByValue(Short value) {
        for (GoalNotification type : GoalNotification.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
