/*
 * Maps sensor sources to short codes; fromValue decodes a code and nameOf returns the constant's
 * name.
 */
package com.garmin.health;

public enum SensorSource {
    ONBOARD_GPS((short) 0),
    CONNECTED_GPS((short) 1),
    CADENCE((short) 2),
    INVALID((short) 255),;

    protected short value;

    SensorSource(short value) {
        this.value = value;
    }

    public static SensorSource fromValue(Short value) {
        for (SensorSource item : SensorSource.values()) {
            // The Short is unboxed, so null throws NullPointerException; code 3, for one, returns
            // INVALID.
            if (value == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    /**
     * get original value
     *
     * @return original value
     */
    public short getValue() {
        return value;
    }

    public static String nameOf(SensorSource type) {
        return type.name();
    }
}
