/*
 * fromValue returns INVALID for every non-null short, INVALID being the only constant; a null
 * argument throws when the comparison unboxes it.
 */
package com.garmin.health;

public enum SportEvent {
    INVALID((short) 0xFF);

    protected short value;

    private SportEvent(short value) {
        this.value = value;
    }

    public static SportEvent fromValue(Short value) {
        for (SportEvent type : SportEvent.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
