package com.garmin.health;

/**
 * Side2 JEnum
 * 
 */

public enum Side2 {

	/**
	 * Codes outside LEFT and RIGHT are decoded as INVALID.
	 */
	LEFT             ((short)0x00),
	RIGHT            ((short)0x01),
	INVALID          ((short)0xFF);


	protected short code;


	Side2(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	Side2 fromCode(Short code) {
		Side2 object = null;

		for (Side2 e: Side2.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// Unmatched codes return INVALID instead of null.
		if (object == null) {
			object = Side2.INVALID;
		}

		return object;
	}

	/**
	 * Get code associated with JEnum object
	 * 
	 * @return value used in API calls to represent JEnum
	 */
	public short getCode() {
		return code;
	}

	public static String nameOf(Side2 value) {
		return value.name();
	}
}
