/*
 * Maps calibration state codes, held as shorts from 0x0000 to 0x0009 plus 0x00FF, to enum
 * constants and back; fromValue checks each constant in declaration order and falls back to
 * INVALID when no code matches.
 */
package com.garmin.health;

public enum CalibrationState4 {
    IDLE((short) 0x0000),
    CAL_INIT((short) 0x0001),
    CAL_IDLE((short) 0x0002),
    CAL_DATA_COLLECTION((short) 0x0003),
    CAL_UPLOAD((short) 0x0004),
    ACCEL_CAL((short) 0x0005),
    FORCE_CAL_S1((short) 0x0006),
    FORCE_CAL_S2((short) 0x0007),
    FORCE_CAL_S3((short) 0x0008),
    FORCE_TEST((short) 0x0009),
    INVALID((short) 0x00FF);

    protected short value;

    private CalibrationState4(short value) {
        this.value = value;
    }

    public static CalibrationState4 fromValue(Short value) {
        for (CalibrationState4 intVal : CalibrationState4.values()) {
            // The Short argument is unboxed for this comparison, so a null argument throws
            // NullPointerException instead of returning INVALID.
            if (value == intVal.value) {
                return intVal;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(CalibrationState4 enumValue) {
        return enumValue.name();
    }
}
