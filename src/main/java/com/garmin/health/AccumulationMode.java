/*
 * Maps one-byte codes to accumulation modes; fromCode checks each constant and returns INVALID,
 * code 255, for unmatched input such as 7.
 */
package com.garmin.health;

public enum AccumulationMode {

    INSTANT((short)0),
    CUMULATIVE((short)1),
    DISABLED((short)2),
    INVALID((short)255);

    protected short code;

    AccumulationMode(short val) {
        this.code = val;
    }

    public static AccumulationMode fromCode(Short code) {
        for (AccumulationMode type : values()) {
            // A null code is unboxed here and throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    public static String nameOf(AccumulationMode value){
        return value.name();
    }
}
