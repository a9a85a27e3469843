package com.garmin.health;

/**
 * HeartRhythm JEnum
 * 
 */

public enum HeartRhythm {

	/**
	 * Any code other than 0x00 or 0x01 decodes to INVALID.
	 */
	NORMAL             ((short)0x00),
	IRREGULAR          ((short)0x01),
	INVALID            ((short)0xFF);


	protected short code;


	HeartRhythm(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	HeartRhythm fromCode(Short code) {
		HeartRhythm object = null;

		for (HeartRhythm e: HeartRhythm.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// An unmatched code returns INVALID instead of null.
		if (object == null) {
			object = HeartRhythm.INVALID;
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

	public static String nameOf(HeartRhythm value) {
		return value.name();
	}
}
