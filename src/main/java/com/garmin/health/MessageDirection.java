/*
 * Converts between the codes 0 and 1 and a received or sent direction, and fromCode returns
 * INVALID, code 255, when no constant matches, for example code 2.
 */
package com.garmin.health;

public enum MessageDirection {

    RECEIVED((short)0),
    SENT((short)1),
    INVALID((short)255);

    protected short code;

    MessageDirection(short val) {
        this.code = val;
    }

    public static MessageDirection fromCode(Short code) {
        for (MessageDirection type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    public static String nameOf(MessageDirection value){
        return value.name();
    }
}
