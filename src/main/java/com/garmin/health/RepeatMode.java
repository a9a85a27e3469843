package com.garmin.health;

/**
 * The Enum RepeatMode.
 */
public enum RepeatMode {

	/** The off. */
	OFF((short)0), 
 /** The once. */
 ONCE((short)1), 
 /** The repeat. */
 REPEAT((short)2), 
 /** The invalid. */
 INVALID((short)0xFF);

	/** The value. */
	protected short value;

	/**
	 * Stores the wire code. 0xFF is reserved for INVALID.
	 */
	RepeatMode(short value) {
		this.value = value;
	}

    /**
     * Get RepeatMode by its code
     */
    public static RepeatMode fromValue(java.lang.Short value) {
		// Unknown codes return INVALID. A null Short throws NullPointerException when it is
		// unboxed.
		for(RepeatMode type:RepeatMode.values()) {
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
	public static String nameOf(RepeatMode type) {
		return type.name();
	}
}
