/*
 * Maps heart-rate monitoring mode codes 0 to 3 to constants, with INVALID at 255; fromCode returns
 * INVALID for any unmatched code and getCode returns the stored code.
 */
package com.garmin.health;

public enum HeartRateMonitoringMode {

    OFF_WRIST((short) 0),

    SPOT_CHECK((short) 1),

    CONTINUOUS_CHECK((short) 2),

    PERIODIC((short) 3),

    INVALID((short) 255);

    protected short code;

    HeartRateMonitoringMode(short code) {
        this.code = code;
    }


    public static HeartRateMonitoringMode fromCode(Short code) {
        for (HeartRateMonitoringMode item : values()) {
            if (code == item.code) {
                return item;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return this.code;
    }

    public static String nameOf(HeartRateMonitoringMode item) {
        return item.name();
    }
}
