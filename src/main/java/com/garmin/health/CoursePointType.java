/*
 * fromValue returns INVALID for every non-null code, since INVALID is the only constant to match
 * or fall back to.
 */
package com.garmin.health;

public enum CoursePointType {
    INVALID((short) 0xFF);

    protected short value;

    private CoursePointType(short value) {
        this.value = value;
    }

    public static CoursePointType fromValue(Short value) {
        for (CoursePointType type : CoursePointType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
