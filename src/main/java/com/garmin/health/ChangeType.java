/*
 * Maps short change codes to MODIFY, ADD, DELETE or INVALID and back, with INVALID also returned
 * for any unknown code.
 */
package com.garmin.health;

public enum ChangeType {
    MODIFY((short) 0),
    ADD((short) 1),
    DELETE((short) 2),
    INVALID((short) 255);

    protected short code;

    private ChangeType(short code) {
        this.code = code;
    }

    /**
     * Linear search over values(). The argument is unboxed for the comparison, so null throws
     * NullPointerException.
     */
    public static ChangeType fromCode(Short code) {
        for (ChangeType value : values()) {
            if (code == value.code) {
                return value;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(ChangeType changeType) {
        return changeType.name();
    }
}
