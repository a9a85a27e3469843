/*
 * Maps a short code to a SleepQualityLevel and back; INVALID, code 0xFF (255), is the only
 * constant and the fallback.
 */
package com.garmin.health;

public enum SleepQualityLevel {
    INVALID((short) 0xFF);

    protected short value;

    private SleepQualityLevel(short value) {
        this.value = value;
    }

    public static SleepQualityLevel fromValue(Short value) {
        for (SleepQualityLevel type : SleepQualityLevel.values()) {
            if (value == type.value) {
                // Unboxing the Short makes a null argument throw NullPointerException.
                return type;
            }
        }
        return INVALID;
    }

    /**
     * Returns the stored code, 255 for INVALID, the inverse of fromValue.
     */
    public short getValue() {
        return this.value;
    }
}
