/*
 * Holds only INVALID, valued 255, so fromValue's loop and its fallback both produce INVALID for
 * any short.
 */
package com.garmin.health;

public enum NavAlertType {
    INVALID((short) 0xFF);

    protected short value;

    private NavAlertType(short value) {
        this.value = value;
    }

    public static NavAlertType fromValue(Short value) {
        for (NavAlertType type : NavAlertType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
