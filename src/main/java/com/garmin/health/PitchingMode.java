package com.garmin.health;

/**
 * The Enum PitchingMode.
 */
public enum PitchingMode {

	/** The batting tee. */
	BATTING_TEE((short)0), 
 /** The live pitch. */
 LIVE_PITCH((short)1), 
 /** The soft toss. */
 SOFT_TOSS((short)2), 
 /** The invalid. */
 INVALID((short)0xFF);

	/** The value. */
	protected short value;

	/**
	 * Stores the wire code. 0xFF is reserved for INVALID.
	 */
	PitchingMode(short value) {
		this.value = value;
	}

    /**
     * Get PitchingMode by its code
     */
    public static PitchingMode fromValue(java.lang.Short value) {
		// Unknown codes map to INVALID. A null argument throws NullPointerException when it is
		// unboxed, because of the == comparison.
		for(PitchingMode type:PitchingMode.values()) {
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
	public static String nameOf(PitchingMode type) {
		return type.name();
	}
}
