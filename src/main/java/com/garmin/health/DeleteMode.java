/*
 * Maps short codes to delete-mode constants: fromCode scans values() and returns INVALID for an
 * unlisted code such as 0x03, and getCode and toName return the code and the constant name.
 */
package com.garmin.health;

public enum DeleteMode {
    DO_NOT_DELETE((short)0x00),
    DELETE_ONE((short)0x01),
    DELETE_ALL((short)0x02),
    INVALID((short)0xFF);


    protected short code;


    DeleteMode(short code) {
        this.code = code;
    }

    public static DeleteMode fromCode(Short _code) {
        for (DeleteMode _value : values()) {
            if (_code == _value.code) {
                return _value;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(DeleteMode _value) {
        return _value.name();
    }
}
