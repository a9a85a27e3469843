/*
 * Maps confirmation-policy codes 0 to 2 to constants and gives INVALID for any other code.
 */
package com.garmin.health;

public enum ConfirmationPolicy {

    ALWAYS((short) 0),
    NEVER((short) 1),
    PROMPT((short) 2),
    INVALID((short) 255);

    protected short code;
    ConfirmationPolicy(short code) {
        this.code = code;
    }

    /**
     * This is a linear scan by value: 2 gives PROMPT and 3 gives INVALID. A null code throws
     * NullPointerException when it is unboxed.
     */
    public static ConfirmationPolicy fromCode(Short code) {
        for (ConfirmationPolicy policy : values()) {
            if (code == policy.code) {
                return policy;
            }
        }
        return INVALID;
    }

    public short getCode() { return code; }

    public static String nameOf(ConfirmationPolicy value) {
        return value.name();
    }
}
