/*
 * Gives each content change one code per item kind and action, with events, courses, workouts and
 * images taking 0 to 13 in declaration order and INVALID at 255.
 */
package com.garmin.health;

public enum ContentChangeType {

    EVENT_ADDED((short) 0),

    EVENT_UPDATED((short) 1),

    EVENT_DELETED((short) 2),

    COURSE_ADDED((short) 3),

    COURSE_REPLACED((short) 4),

    COURSE_UPDATED((short) 5),

    COURSE_DELETED((short) 6),

    WORKOUT_ADDED((short) 7),

    WORKOUT_REPLACED((short) 8),

    WORKOUT_UPDATED((short) 9),

    WORKOUT_DELETED((short) 10),

    IMAGE_ADDED((short) 11),

    IMAGE_REPLACED((short) 12),

    IMAGE_DELETED((short) 13),

    INVALID((short) 255);

    protected short code;

    ContentChangeType(short code) {
        this.code = code;
    }


    /**
     * Any other code, such as 14, falls back to INVALID; a null Short throws NullPointerException
     * when unboxed for the comparison.
     */
    public static ContentChangeType fromCode(Short code) {
        for (ContentChangeType item : values()) {
            if (code == item.code) {
                return item;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return this.code;
    }

    public static String nameOf(ContentChangeType item) {
        return item.name();
    }
}
