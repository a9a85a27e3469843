package com.garmin.health;

/**
 * ActivityEventTrigger JEnum
 * 
 */

public enum ActivityEventTrigger {

	/**
	 * Codes that are not listed here decode to INVALID.
	 */
	ACTIVITY_END           ((short)0x00),
	MANUAL                 ((short)0x01),
	AUTO_MULTI_SPORT       ((short)0x02),
	FITNESS_EQUIPMENT      ((short)0x03),
	INVALID                ((short)0xFF);


	protected short code;


	ActivityEventTrigger(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	ActivityEventTrigger fromCode(Short code) {
		ActivityEventTrigger object = null;

		for (ActivityEventTrigger e: ActivityEventTrigger.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// No match yields INVALID rather than null.
		if (object == null) {
			object = ActivityEventTrigger.INVALID;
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

	public static String nameOf(ActivityEventTrigger value) {
		return value.name();
	}
}
