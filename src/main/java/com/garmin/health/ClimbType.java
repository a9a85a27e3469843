package com.garmin.health;

/**
 * The climbing mode. <br>
 **/
public enum ClimbType
{
    /**
     * Codes 0 to 2 are contiguous; 255 is kept apart as the invalid marker.
     */
    ASCENT                       ((short) 0),
    
    DESCENT                      ((short) 1),
    
    HANG                         ((short) 2),
    
    INVALID                      ((short) 255);
    
    /**
     * Initialize the climb type with an internal code value
     * 
     * @param code internal code value
     */
    ClimbType(short code)
    {
        this.code = code;
    }
    
    /**
     * Any code other than 0, 1, 2 or 255 maps to INVALID; a null argument throws
     * NullPointerException on unboxing.
     */
    public static ClimbType fromCode(Short code)
    {
        for(ClimbType type : values())
        {
            if(code == type.code)
            {
                return type;
            }
        }
        
        return INVALID;
    }
    
    public short getCode()
    {
        return this.code;
    }
    
    /**
     * Return a string of the given ClimbType variable, use valueOf(string) to reverse.
     * <p>
     * 
     * @param  ClimbType_variable The particular ClimbType variable whose string returned
     * @return                     String representation of the ClimbType
     */
    public static String nameOf(ClimbType ClimbType_variable)
    {
        // Returns the declared constant name; null input throws.
        return ClimbType_variable.name();
    }
    
    protected short code;
}
