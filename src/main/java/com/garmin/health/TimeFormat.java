/*
 * Pairs HOUR12, HOUR24 and INVALID with short codes 0, 1 and 0xFF.
 */
package com.garmin.health;

public enum TimeFormat {
    HOUR12((short) 0),
    HOUR24((short) 1),
    INVALID((short) 0xFF);

    protected short value;

    private TimeFormat(short value) {
        this.value = value;
    }
}
