package com.garmin.health;

public enum TripResetMode {
    INVALID((short) 0xFF);

    protected short value;

    private TripResetMode(short value) {
        this.value = value;
    }

    public static TripResetMode getByValue(Short value) {
        for (TripResetMode type : TripResetMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
