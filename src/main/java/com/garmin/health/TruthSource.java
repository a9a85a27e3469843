package com.garmin.health;

/**
 * Defines the values for TruthSource
 */
public enum TruthSource {
	/**
	 * The codes fit in one unsigned byte, and 0xFF is the value for no match.
	 */
	TRUTH_HR((short) 0),
    TRUTH_CADENCE((short) 1),
	COMPETITION_HR((short) 2),
	INVALID((short) 0xFF);
	
	/** The enum value */
    protected short code;
    
    private TruthSource(short code) {
        this.code = code;
    }
    
    /**
     * Returns the enum with the specified code value, if one enum with such code doesn't exists, INVALID is returned
     * 
     * @param code of the enum to return
     * @return the enum
     */
    public static TruthSource fromCode(Short code) {
        for(TruthSource tsValue: TruthSource.values()) {
            // Unboxing means a null code throws NullPointerException instead of returning INVALID.
            if(code == tsValue.code) {
                return tsValue;
            }
        }
        
        return INVALID;
    }
    
    /**
     * Returns the code associated to the enum
     * 
     * @return the code of the enum
     */
    public short getCode() {
        return this.code;
    }
 
    public static String nameOf(TruthSource tsValue) {
    	return tsValue.name() ;
    }
}
