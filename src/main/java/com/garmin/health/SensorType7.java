/*
 * Maps codes 0 and 1 to BAROMETER and GPS; fromCode returns INVALID for any other code, such as 5,
 * and throws when given null. toName returns the declared name.
 */
package com.garmin.health;

public enum SensorType7 {
    BAROMETER ((short)0), 
    GPS ((short)1), 
    INVALID((short)255),
    ;

    protected short code;
    
    SensorType7(short code) {
        this.code = code;
    }
    
    public static SensorType7 fromCode(Short code){
        for (SensorType7 type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }
    
    public short getCode() {
        return this.code;
    }
    
    public static String toName(SensorType7 type){
        return type.name();
    }
    
}
