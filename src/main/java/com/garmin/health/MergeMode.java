package com.garmin.health;

/**
 * How new data is combined with existing data. <br>
 **/
public enum MergeMode
{
    /** New data is merged with existing data. */
    MERGE           ((short) 0),
    
    /** Existing data is replaced. */
    REPLACE         ((short) 1),
    
    /** Existing data is deleted. */
    DELETE_EXISTING ((short) 2),
    
    /** An invalid merge mode. */
    INVALID         ((short) 255);
    
    /**
     * Initialize the merge mode with an internal code value
     * 
     * @param code internal code value
     */
    MergeMode(short code)
    {
        // Codes 0 to 2 select a mode; 255 marks an invalid mode.
        this.code = code;
    }
    
    /**
     * Unknown codes return INVALID rather than falling back to MERGE; null input throws
     * NullPointerException when unboxed for the comparison.
     */
    public static MergeMode fromCode(Short code)
    {
        for(MergeMode mode : values())
        {
            if(code == mode.code)
            {
                return mode;
            }
        }
        
        return INVALID;
    }
    
    public short getCode()
    {
        return this.code;
    }
    
    /**
     * Return a string of the given MergeMode variable, use valueOf(string) to reverse.
     * <p>
     * 
     * @param  MergeMode_variable The particular MergeMode variable whose string returned
     * @return                    String representation of the MergeMode
     */
    public static String nameOf(MergeMode MergeMode_variable)
    {
        // Declared name of the constant; null input throws.
        return MergeMode_variable.name();
    }
    
    protected short code;
}
