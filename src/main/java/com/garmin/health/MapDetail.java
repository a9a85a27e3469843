/*
 * Looks up a MapDetail by raw short value; INVALID (0xFF) is the only constant, so any non-null
 * input returns INVALID.
 */
package com.garmin.health;

public enum MapDetail {
    INVALID((short) 0xFF);

    protected short value;

    private MapDetail(short value) {
        this.value = value;
    }

    public static MapDetail getByValue(Short value) {
        for (MapDetail type : MapDetail.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
