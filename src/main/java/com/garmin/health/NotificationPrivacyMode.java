/*
 * A single-constant enum: INVALID carries 0xFF, and getByValue returns it whether or not the value
 * passed in equals 255.
 */
package com.garmin.health;

public enum NotificationPrivacyMode {
    INVALID((short) 0xFF);

    protected short value;

    private NotificationPrivacyMode(short value) {
        this.value = value;
    }

    public static NotificationPrivacyMode getByValue(Short value) {
        for (NotificationPrivacyMode type : NotificationPrivacyMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
