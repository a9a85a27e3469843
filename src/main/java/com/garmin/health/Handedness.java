/*
 * Maps stored codes to handedness constants: fromCode scans values() for an equal code, so 1 gives
 * LEFT and 7 gives INVALID; a null Short throws when unboxed.
 */
package com.garmin.health;

public enum Handedness {
    RIGHT ((short)0), 
    LEFT ((short)1), 
    INVALID((short)255),
    ;

    protected short code;
    
    Handedness(short code) {
        this.code = code;
    }
    
    public static Handedness fromCode(Short code){
        for (Handedness type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
    
    public short getCode() {
        return this.code;
    }
    
    public static String toName(Handedness type){
        return type.name();
    }
    
}
