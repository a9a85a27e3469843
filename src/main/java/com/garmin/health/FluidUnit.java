package com.garmin.health;

/**
 * FluidUnit JEnum
 * 
 */

public enum FluidUnit {

	/**
	 * Unlisted codes decode to INVALID.
	 */
	CUPS         ((short)0x00),
	OUNCES       ((short)0x01),
	MILLILITERS  ((short)0x02),
	INVALID      ((short)0xFF);


	protected short code;


	FluidUnit(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	FluidUnit fromCode(Short code) {
		FluidUnit object = null;

		for (FluidUnit e: FluidUnit.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// Unmatched codes return INVALID rather than null.
		if (object == null) {
			object = FluidUnit.INVALID;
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

	public static String nameOf(FluidUnit value) {
		return value.name();
	}
}
