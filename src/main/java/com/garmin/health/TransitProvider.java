package com.garmin.health;

public enum TransitProvider {
    INVALID((short) 0xFF);

    protected short value;

    private TransitProvider(short value) {
        this.value = value;
    }

    public static TransitProvider fromValue(Short value) {
        for (TransitProvider type : TransitProvider.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
