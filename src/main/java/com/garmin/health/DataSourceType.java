/*
 * Maps short codes to data-source constants: fromCode scans values() and returns INVALID for an
 * unlisted code such as 0x05, and getCode and toName return the code and the constant name.
 */
package com.garmin.health;

public enum DataSourceType {
    ERROR((short)0x00),
    CONSUMER_DATA((short)0x01),
    INVALID((short)0xFF);


    protected short code;


    DataSourceType(short code) {
        this.code = code;
    }

    public static DataSourceType fromCode(Short _code) {
        for (DataSourceType _value : values()) {
            if (_code == _value.code) {
                return _value;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(DataSourceType _value) {
        return _value.name();
    }
}
