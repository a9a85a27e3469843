/*
 * getByValue returns the constant whose short equals the value, else INVALID; since INVALID (0xFF)
 * is the sole constant, each result is INVALID.
 */
package com.garmin.health;

public enum NotificationDisplayMode {
    INVALID((short) 0xFF);

    protected short value;

    private NotificationDisplayMode(short value) {
        this.value = value;
    }

    public static NotificationDisplayMode getByValue(Short value) {
        for (NotificationDisplayMode type : NotificationDisplayMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
