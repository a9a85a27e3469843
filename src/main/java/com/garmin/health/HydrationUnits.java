package com.garmin.health;

public enum HydrationUnits {
    INVALID((short) 0xFF);

    protected short value;

    private HydrationUnits(short value) {
        this.value = value;
    }

    public static HydrationUnits getByValue(Short value) {
        for (HydrationUnits type : HydrationUnits.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
