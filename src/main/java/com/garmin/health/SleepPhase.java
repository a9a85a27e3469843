/*
 * Maps sleep phase codes 0 to 4 to enum constants, and fromCode resolves 255 and every other
 * unmatched code to INVALID.
 */
package com.garmin.health;

public enum SleepPhase {
    EARLY_MORNING((short) 0),
    MORNING((short) 1),
    DAY_BEFORE_SLEEPING_TIME((short) 2),
    DAY_SLEEP_PREPARATION((short) 3),
    DAY_SLEEP_TIME_PASSED((short) 4),
    INVALID((short) 255);

    protected short code;

    SleepPhase(final short value) {
        this.code = value;
    }

    public static SleepPhase fromCode(final Short code) {
        for (SleepPhase type : values()) {
            // The Short argument is unboxed, so null throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return SleepPhase.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    /**
     * Returns the constant's declared name, for example "MORNING".
     */
    public static String toName(SleepPhase type) {
        return type.name();
    }
}
