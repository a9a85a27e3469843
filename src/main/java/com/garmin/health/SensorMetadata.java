/*
 * Maps a short code to a SensorMetadata; INVALID, code 0xFF (255), is the only constant and the
 * fallback.
 */
package com.garmin.health;

public enum SensorMetadata {
    INVALID((short) 0xFF);

    protected short code;

    private SensorMetadata(short code) {
        this.code = code;
    }

    public static SensorMetadata fromCode(Short code) {
        for (SensorMetadata type : SensorMetadata.values()) {
            // Unboxing the Short makes a null code throw NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
}
