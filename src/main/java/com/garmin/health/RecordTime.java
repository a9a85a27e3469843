/*
 * Maps a short code to a RecordTime; INVALID, code 0xFF (255), is the only constant and the
 * fallback for any non-null code.
 */
package com.garmin.health;

public enum RecordTime {
    INVALID((short) 0xFF);

    protected short value;

    private RecordTime(short value) {
        this.value = value;
    }

    public static RecordTime getByValue(Short value) {
        for (RecordTime type : RecordTime.values()) {
            // The Short argument is unboxed here, so a null value throws NullPointerException
            // rather than yielding INVALID.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
