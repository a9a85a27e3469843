package com.garmin.health;

public enum CalibrationSource {
    CAL_FROM_DEVICE((short)0x00),
    CAL_FROM_GCM((short)0x01),
    INVALID((short)0xFF);

    protected short code;

    CalibrationSource(short code) {
        this.code = code;
    }

    public static CalibrationSource fromCode(Short code) {
        for (CalibrationSource status : CalibrationSource.values()) {
            if (code == status.getCode()) {
                return status;
            }
        }

        return INVALID;
    }

    public static String getName(CalibrationSource status) {
        return status.name();
    }

    public short getCode() {
        return code;
    }
}
