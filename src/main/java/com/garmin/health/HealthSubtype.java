/*
 * fromCode unboxes the code and scans values(). As INVALID is the only constant, it comes back for
 * every non-null code, and null throws.
 */
package com.garmin.health;

public enum HealthSubtype {
    INVALID((short) 0xFF);

    protected short code;

    private HealthSubtype(short code) {
        this.code = code;
    }

    public static HealthSubtype fromCode(Short code) {
        for (HealthSubtype type : HealthSubtype.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
