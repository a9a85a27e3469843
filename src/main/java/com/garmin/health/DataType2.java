/*
 * Maps short codes to data-type constants: fromCode scans values() and returns INVALID for an
 * unlisted code such as 0x03, and getCode and toName return the code and the constant name.
 */
package com.garmin.health;

public enum DataType2 {
    UHC_STEP_DATA((short)0x00),
    BBI_DATA((short)0x01),
    STUDY_DATA((short)0x02),
    INVALID((short)0xFF);


    protected short code;


    DataType2(short code) {
        this.code = code;
    }

    public static DataType2 fromCode(Short _code) {
        for (DataType2 _value : values()) {
            if (_code == _value.code) {
                return _value;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(DataType2 _value) {
        return _value.name();
    }
}
