package com.garmin.health;

public enum TripRecordingMode {
    INVALID((short) 0xFF);

    protected short value;

    private TripRecordingMode(short value) {
        this.value = value;
    }

    public static TripRecordingMode getByValue(Short value) {
        for (TripRecordingMode type : TripRecordingMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
