package com.garmin.health;

public enum SensorType8 {
    POWER((short)0), HEART_RATE((short)1), INVALID((short)255);

    protected short code;

    SensorType8(short code){
        this.code = code;
    }

    public static SensorType8 fromCode(Short code) {
        for (SensorType8 item : SensorType8.values()) {
            // Unboxes code, so a null argument throws NullPointerException. Unmatched codes fall
            // through to INVALID (255).
            if (code == item.code) {
                return item;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toLabel(SensorType8 sensorType8) {
        return sensorType8.name();
    }
}
