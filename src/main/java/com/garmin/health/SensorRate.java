/*
 * Sensor sampling rates with short codes: DISABLED 0, FAST 1, MED 2, SLOW 3, and INVALID 255.
 * fromCode returns INVALID for any code it does not list.
 */
package com.garmin.health;

public enum SensorRate {

    DISABLED ((short)0),
    FAST ((short)1),
    MED ((short)2),
    SLOW ((short)3),
	INVALID ((short)255);

	protected short value;

    SensorRate(short value) {
        this.value = value;
    }

    public static SensorRate fromCode(Short code) {
        for (SensorRate values : SensorRate.values()) {
            // Unboxing the Short argument means a null code throws NullPointerException.
            if (code == values.value) {
                return values;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return value;
    }

    public static String toName(SensorRate sensorrate) {
        return sensorrate.name();
    }
}
