package com.garmin.health;

/**
 * Gender2 JEnum
 * 
 */

public enum Gender2 {

	/**
	 * Codes are the values carried in messages; any other code read back becomes INVALID.
	 */
	FEMALE              ((short)0x00),
	MALE                ((short)0x01),
	INVALID             ((short)0xFF);


	protected short code;


	Gender2(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	Gender2 fromCode(Short code) {
		Gender2 object = null;

		for (Gender2 e: Gender2.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// Unmatched codes fall back to INVALID, so callers never receive null.
		if (object == null) {
			object = Gender2.INVALID;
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

	public static String nameOf(Gender2 value) {
		return value.name();
	}
}
