/*
 * Maps the short codes used in activity data to IDLE or ACTIVE, and maps any code not listed to
 * INVALID.
 */
package com.garmin.health;

public enum ActivityState {
    IDLE((short) 0),
    ACTIVE((short) 1),
    INVALID((short) 255);

    protected short code;

    ActivityState(short code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order. The argument is unboxed, so a null code throws
     * NullPointerException. Code 255 matches INVALID directly, and an unlisted code such as 7 also
     * falls through to INVALID.
     */
    public static ActivityState fromCode(Short code) {
        ActivityState[] states = values();
        int count = states.length;
        for (int index = 0; index < count; index++) {
            ActivityState item = states[index];
            if (code.shortValue() == item.code) {
                return item;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toLabel(ActivityState inst) {
        return inst.name();
    }
}
