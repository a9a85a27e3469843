/*
 * Maps navigation event codes to named constants, with any unknown code resolving to INVALID (255)
 * rather than failing.
 */
package com.garmin.health;

/**
 * The different type of events.
 */
public enum NavigationEventType {

    NAV_STOP((short)0),

    STATE_CHANGE((short)1),

    GUIDANCE_POINT_LIST((short)2),

    GUIDANCE_POINT_REACHED((short)3),

    /* The event is invalid.*/
    INVALID((short)255);

    protected short value;
    NavigationEventType(short value){
        this.value = value;
    }

    /**
     * Scans every constant in declaration order; the argument is unboxed for the comparison, so it
     * must not be null.
     */
    public static NavigationEventType fromValue(Short value){

        for(NavigationEventType type : NavigationEventType.values()){
            if(value == type.value){
                return type;
            }
        }

        return INVALID;
    }

    public short getValue(){
        return value;
    }

    public static String toName(NavigationEventType type){
        return type.name();
    }
}
