/*
 * Maps the numeric codes 0 to 4 and 255 to DecoModel constants and back; fromValue returns INVALID
 * for any code it does not list.
 */
package com.garmin.health;

public enum DecoModel {
    ZHL_16C((short)0),
    VVAL_18((short)1),
    VVAL_79((short)2),
    XVAL_HE_4B((short)3),
    XVAL_HE_9_023((short)4),
    INVALID((short)255);

    protected short value;

    private DecoModel(short value) {
        this.value = value;
    }

    public static DecoModel fromValue(Short enumValue) {
        DecoModel[] models = values();
        int count = models.length;

        for(int index = 0; index < count; ++index) {
            DecoModel enumInstance = models[index];
            // enumValue is unboxed for this comparison, so it must not be null. For example, 3
            // returns XVAL_HE_4B and 9 falls through to INVALID.
            if (enumValue == enumInstance.value) {
                return enumInstance;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(DecoModel type) {
        return type.name();
    }
}
