package com.garmin.health;

public enum HydrationAlertFrequency {
    INVALID((short) 0xFF);

    protected short value;

    private HydrationAlertFrequency(short value) {
        this.value = value;
    }

    public static HydrationAlertFrequency getByValue(Short value) {
        for (HydrationAlertFrequency type : HydrationAlertFrequency.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
