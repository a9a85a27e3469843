/*
 * Maps codes 0–3 to transition modes and 255 to INVALID. fromCode compares each constant's code in
 * declaration order, so 3 gives NONE and 4 gives INVALID; unboxing makes a null code throw.
 */
package com.garmin.health;

public enum TransitionMode {
    AUTOMATIC ((short)0), 
    MANUAL_NO_TRANSITIONS ((short)1), 
    MANUAL_WITH_TRANSITIONS ((short)2), 
    NONE ((short)3), 
    INVALID((short)255),
    ;

    protected short code;
    
    TransitionMode(short code) {
        this.code = code;
    }
    
    public static TransitionMode fromCode(Short code){
        for (TransitionMode type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
    
    public short getCode() {
        return this.code;
    }
    
    public static String toName(TransitionMode type){
        return type.name();
    }
    
}
