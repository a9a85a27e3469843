/*
 * Maps the short codes 0 to 12 to course sport types and 255 to INVALID. fromCode returns the
 * first constant whose code matches, or INVALID for any unlisted code such as 13; a null argument
 * is unboxed for the comparison and throws NullPointerException.
 */
package com.garmin.health;

public enum CourseSportType {
    AUTOMOBILE((short)0),
    BICYCLE((short)1),
    PEDESTRIAN((short)2),
    TOUR_CYCLING((short)3),
    MOUNTAIN_BIKING((short)4),
    DIRECT_ROUTE((short)5),
    MOTORCYCLE((short)6),
    HIKING((short)7),
    MOUNTAINEERING((short)8),
    MOTOR_OFF_ROAD((short)9),
    PROMPTED((short)10),
    GRAVEL_CYCLING((short)11),
    MIXED_SURFACE_CYCLING((short)12),
	INVALID((short)255);	

    protected short code;

    private CourseSportType(short code) {
        this.code = code;
    }

    public static CourseSportType fromCode(Short type) {
        for (CourseSportType t : CourseSportType.values()) {
            if (type == t.code) {
                return t;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(CourseSportType type) {
        return type.name();
    }
}
