package com.garmin.health;

public enum ActivityType5 {
    INVALID((short) 0xFF);

    protected short value;

    private ActivityType5(short value) {
        this.value = value;
    }

    public static ActivityType5 fromValue(Short value) {
        for (ActivityType5 type : ActivityType5.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }
}
