/*
 * Frequencies numbered 0 to 4 plus INVALID at 0xFF; unlike the other enums here, it offers no
 * lookup from a raw number.
 */
package com.garmin.health;

public enum SyncFrequency5 {
    FREQUENT((short) 0),
    OCCASIONALLY((short) 1),
    ONCE_A_DAY((short) 2),
    NEVER((short) 3),
    REMOTE((short) 4),
    INVALID((short) 0xFF);

    protected short value;

    private SyncFrequency5(short value) {
        this.value = value;
    }
}
