/*
 * Region codes stored as short values; fromValue maps a code back to its constant, and toName
 * returns the constant's name.
 */
package com.garmin.health;

public enum WeatherRegion {
    /* NOAA */
    NOAA((short) 0),
    INTERNATIONAL((short) 1),
    /* Invalid */
    INVALID((short) 255);

    protected short value;

    WeatherRegion(short value) {
        this.value = value;
    }

    /**
     * Linear search over all constants; any code without a match, such as 7, returns INVALID.
     */
    public static WeatherRegion fromValue(Short value) {
        WeatherRegion[] states = values();
        for (WeatherRegion type : states) {
            if (value == type.value) return type;
        }

        return WeatherRegion.INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(WeatherRegion layerType) {
        return layerType.name();
    }
}
