package com.garmin.health;

/**
 * The Enum AgeGroup.
 */
public enum AgeGroup {

	/** The men. */
	MEN((short)0), 
 /** The women. */
 WOMEN((short)1), 
 /** The youth. */
 YOUTH((short)2), 
 /** The senior. */
 SENIOR((short)3), 
 /** The invalid. */
 INVALID((short)0xFF);

	/** The value. */
	protected short value;

	/**
	 * Stores the wire code, from 0 (MEN) to 3 (SENIOR), with 0xFF for INVALID.
	 */
	AgeGroup(short value) {
		this.value = value;
	}

    /**
     * Get AgeGroup by its code
     */
    public static AgeGroup fromValue(java.lang.Short value) {
		// A code that matches no constant returns INVALID. A null argument throws
		// NullPointerException.
		for(AgeGroup type:AgeGroup.values()) {
			if(value == type.value)
				return type;
		}
		return INVALID;
	}

	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public short getValue() {
		return value;
	}

	/**
	 * Name of.
	 * 
	 * @param type the type
	 * @return the string
	 */
	public static String nameOf(AgeGroup type) {
		return type.name();
	}
}
