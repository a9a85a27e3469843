/*
 * Maps climb-category codes to constants; fromCode searches values() in turn and falls back to
 * INVALID when nothing matches.
 */
package com.garmin.health;

public enum ClimbCategory {

    NONE((short) 0),

    /**
     * Codes run against the declaration order: HORS_CATEGORY is 5 and FOURTH_CATEGORY is 1, with
     * FIFTH_CATEGORY at 6, so ordinal() cannot stand in for getCode().
     */
    HORS_CATEGORY((short) 5),

    FIRST_CATEGORY((short) 4),

    SECOND_CATEGORY((short) 3),

    THIRD_CATEGORY((short) 2),

    FOURTH_CATEGORY((short) 1),

    FIFTH_CATEGORY((short) 6),

    INVALID((short) 255);

    protected short code;

    ClimbCategory(short code) {
        this.code = code;
    }


    public static ClimbCategory fromCode(Short code) {
        for (ClimbCategory item : values()) {
            if (code == item.code) {
                return item;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return this.code;
    }

    public static String nameOf(ClimbCategory item) {
        return item.name();
    }
}
