/*
 * Converts repetition-type codes 0 to 2 to constants and back; fromCode returns INVALID, code 255,
 * for any other value, so code 3 yields INVALID.
 */
package com.garmin.health;

public enum RepetitionType {

    FREE((short)0),
    FIXED_TIME((short)1),
    FIXED_REPS((short)2),
    INVALID((short)255);

    protected short code;

    RepetitionType(short val) {
        this.code = val;
    }

    public static RepetitionType fromCode(Short code) {
        for (RepetitionType type : values()) {
            // A null code fails here with NullPointerException when it is unboxed.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    public static String nameOf(RepetitionType value){
        return value.name();
    }
}
