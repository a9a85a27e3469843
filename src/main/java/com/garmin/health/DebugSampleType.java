/*
 * getByValue searches the constants and falls back to INVALID, the only one, so any non-null code
 * gives INVALID.
 */
package com.garmin.health;

public enum DebugSampleType {
    INVALID((short) 0xFF);

    protected short value;

    private DebugSampleType(short value) {
        this.value = value;
    }

    public static DebugSampleType getByValue(Short value) {
        for (DebugSampleType type : DebugSampleType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
