/*
 * Since INVALID is its only constant, getByValue maps every code to INVALID, matched or not; a
 * null code throws.
 */
package com.garmin.health;

public enum AutoSyncFrequency {
    INVALID((short) 0xFF);

    protected short value;

    private AutoSyncFrequency(short value) {
        this.value = value;
    }

    public static AutoSyncFrequency getByValue(Short value) {
        for (AutoSyncFrequency type : AutoSyncFrequency.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
