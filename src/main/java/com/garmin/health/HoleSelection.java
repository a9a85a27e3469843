/*
 * Maps codes 0–4 to hole-selection constants, with 255 as INVALID. fromCode scans values() in
 * order, so 2 gives BACK_9 and 9 gives INVALID; a null Short throws on unboxing.
 */
package com.garmin.health;

public enum HoleSelection {
    ALL ((short)0), 
    FRONT_9 ((short)1), 
    BACK_9 ((short)2), 
    VIRTUAL ((short)3), 
    SIMULATION ((short)4), 
    INVALID((short)255),
    ;

    protected short code;
    
    HoleSelection(short code) {
        this.code = code;
    }
    
    public static HoleSelection fromCode(Short code){
        for (HoleSelection type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
    
    public short getCode() {
        return this.code;
    }
    
    public static String toName(HoleSelection type){
        return type.name();
    }
    
}
