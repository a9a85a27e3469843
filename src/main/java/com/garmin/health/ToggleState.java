/*
 * Enum pairing FALSE, TRUE and INVALID with short codes 0, 1 and 255; the non-public fromValue
 * scans these codes and returns INVALID for any unknown one.
 */
package com.garmin.health;

public enum ToggleState {

    FALSE((short) 0x00),
    TRUE((short) 0x01),
    INVALID((short) 255);

    protected short value;

    private ToggleState(short value) {
        this.value = value;
    }

    protected static ToggleState fromValue(Short value) {
        ToggleState[] allValues = values();
        for (ToggleState property : allValues) {
            // Unboxing here makes a null argument throw.
            if (value == property.value) {
                return property;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }
}
