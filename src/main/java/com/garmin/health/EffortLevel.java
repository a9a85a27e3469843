package com.garmin.health;

/**
 * The verbal effort level associated with a single exercise set. <br>
 **/
public enum EffortLevel
{
    /** Recovery effort level */
    RECOVERY  ((short) 0),
    
    /** Very easy effort level */
    VERY_EASY ((short) 1),
    
    /** Easy effort level */
    EASY      ((short) 2),
    
    /** Moderate effort level */
    MODERATE  ((short) 3),
    
    /** Hard effort level */
    HARD      ((short) 4),
    
    /** Very hard effort level */
    VERY_HARD ((short) 5),
    
    /** All-out effort level */
    ALL_OUT   ((short) 6),
    
    /** Fast effort level */
    FAST      ((short) 7),
    
    /** Ascend effort level */
    ASCEND    ((short) 8),
    
    /** Descend effort level */
    DESCEND   ((short) 9),
    
    /** Level representing an invalid effort level */
    INVALID   ((short) 255);
    
    /**
     * Initialize the effort level with an internal code value
     * 
     * @param code internal code value
     */
    EffortLevel(short code)
    {
        // Codes 0 to 9 are contiguous; 255 is the invalid marker.
        this.code = code;
    }
    
    /**
     * Any code outside 0 to 9 other than 255 returns INVALID; a null Short throws
     * NullPointerException when unboxed for the comparison.
     */
    public static EffortLevel fromCode(Short code)
    {
        for(EffortLevel level : values())
        {
            if(code == level.code)
            {
                return level;
            }
        }
        
        return INVALID;
    }
    
    public short getCode()
    {
        // Inverse of fromCode for every constant.
        return this.code;
    }
    
    /**
     * Return a string of the given EffortLevel variable, use valueOf(string) to reverse.
     * <p>
     * 
     * @param  EffortLevel_variable The particular EffortLevel variable whose string returned
     * @return                      String representation of the EffortLevel
     */
    public static String nameOf(EffortLevel EffortLevel_variable)
    {
        // Declared name of the constant; null input throws.
        return EffortLevel_variable.name();
    }
    
    protected short code;
}
