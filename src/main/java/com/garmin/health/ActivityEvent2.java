package com.garmin.health;

/**
 * Activity event codes.
 */
public enum ActivityEvent2 {
    /**
     * Codes must stay unique because fromCode returns the first constant whose code matches.
     */
    ERROR((short)0),
    WARNING((short)1),
    START((short)2),
    STOP((short)3),
    LAP((short)4),
    RESUME((short)5),
    CLEAR((short)6),
    BUTTON_UP((short)7),
    BUTTON_DOWN((short)8),
    BUTTON_ENTER((short)9),
    BUTTON_LAP((short)10),
    BUTTON_LIGHT((short)11),
    MODE_SETTINGS((short)12),
    MODE_SESSION((short)13),
    END((short)14),
    PEDAL_POSITION_TRUTH((short)15),
    MARKER((short)16),
    START_ANTFS((short)17),
    STOP_ANTFS((short)18),
    /**
     * Returned for unrecognized codes.
     */
    INVALID((short)255);

    protected short code;

    private ActivityEvent2(short val){
        this.code = val;
    }

    /**
     * Converts a short code to an object
     * @param code Short code
     * @return Object
     */
    public static ActivityEvent2 fromCode(Short code){
        // The Short argument is unboxed for the == comparison, so a null code throws
        // NullPointerException.
        for(ActivityEvent2 val : ActivityEvent2.values()) {
            if(code == val.getCode()){
                return val;
            }
        }
        // Codes 19 to 254 and any other unmatched value map to INVALID.
        return ActivityEvent2.INVALID;
    }

    /**
     * Gets the code that identifies this object
     */
    public short getCode(){
        return this.code;
    }

    /**
     * Converts an object to the name
     * @param activityevent ActivityEvent2 object
     * @return Name
     */
    public static String nameOf(ActivityEvent2 activityevent){
        // A null argument throws NullPointerException.
        return activityevent.name();
    }

}
