/*
 * Maps prompt-type codes to constants; 255 and any unknown code resolve to INVALID.
 */
package com.garmin.health;

public enum PaceSpeedPromptType {
	
	AVERAGE((short)0),
	CURRENT((short)1),
	LAP((short)2),
	INVALID((short)255);
	
	protected short value;
	
    PaceSpeedPromptType( short value ) {
        this.value = value;
    }
    
    /**
     * The argument is unboxed for each comparison, so null throws; for example, 2 returns LAP and
     * 7 returns INVALID.
     */
    public static PaceSpeedPromptType fromValue(Short value) {
    	
    	for (PaceSpeedPromptType pace : PaceSpeedPromptType.values()) {
    		if (value == pace.getValue()) {
    			return pace;
    		}
    	}
    	
    	// invalid entry
    	return PaceSpeedPromptType.INVALID;
    }
    
    public short getValue() {
        return value;
    }
    
    public static String toName(PaceSpeedPromptType n) {
    	return n.name();
    }
}
