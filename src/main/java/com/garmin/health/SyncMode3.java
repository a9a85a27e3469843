/*
 * Maps the manual and automatic sync modes, plus INVALID, to short codes and back.
 */
package com.garmin.health;

public enum SyncMode3 {
    MANUAL((short) 0),
    AUTOMATIC((short) 1),
    INVALID((short) 255);
    
    protected short code;

    /**
     * Scans every constant; an unmatched code such as 2 returns INVALID, and null throws when it
     * is unboxed.
     */
    public static SyncMode3 fromCode(Short sh) {
        for (SyncMode3 syncMode3 : values()) {
            if (sh.shortValue() == syncMode3.code) {
                return syncMode3;
            }
        }
        return INVALID;
    }

    public static String nameOf(SyncMode3 syncMode3) {
        return syncMode3.name();
    }

    public short getCode() {
        return this.code;
    }

    SyncMode3(short s) {
        this.code = s;
    }
}
