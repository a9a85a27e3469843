/*
 * Translates session-type codes 0 to 2 into constants, with fromCode returning INVALID, code 255,
 * for any code it cannot match and getCode giving the reverse mapping.
 */
package com.garmin.health;

public enum SessionType {

    IN_PERSON((short)0),
    VIRTUAL((short)1),
    IN_PERSON_NO_TIME((short)2),
    INVALID((short)255);

    protected short code;

    SessionType(short val) {
        this.code = val;
    }

    public static SessionType fromCode(Short code) {
        for (SessionType type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    public static String nameOf(SessionType value){
        return value.name();
    }
}
