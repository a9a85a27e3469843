package com.garmin.health;

/**
 * UserType JEnum
 * 
 */

public enum UserType {

	/**
	 * Unknown codes map to INVALID in fromCode.
	 */
	SELF                       ((short)0x00),
	HEALTH_CARE_PROFESSIONAL   ((short)0x01),
	LABORATORY                 ((short)0x02),
	CONTROL                    ((short)0x03),
	INVALID                    ((short)0xFF);



	protected short code;


	UserType(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	UserType fromCode(Short code) {
		UserType object = null;

		for (UserType e: UserType.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// Any code not listed above yields INVALID instead of null.
		if (object == null) {
			object = UserType.INVALID;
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

	public static String nameOf(UserType value) {
		return value.name();
	}
}
