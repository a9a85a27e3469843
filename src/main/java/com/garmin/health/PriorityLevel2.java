/*
 * Priority levels, each carrying a short code, with INVALID as the fallback for codes not listed.
 */
package com.garmin.health;

public enum PriorityLevel2 {
    HIGH((short)0), MEDIUM((short)1), LOW((short)2), INVALID((short)255);

    protected short code;

    PriorityLevel2(short code){
        this.code = code;
    }

    /**
     * Unboxes the argument and compares it against each constant's code, so an unlisted code such
     * as 7 returns INVALID.
     */
    public static PriorityLevel2 fromCode(Short code) {
        for (PriorityLevel2 item : PriorityLevel2.values()) {
            if (code == item.code) {
                return item;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toLabel(PriorityLevel2 priorityLevel2) {
        return priorityLevel2.name();
    }
}
