package com.garmin.health;

/**
 * BallastMaterial JEnum
 * 
 */

public enum BallastMaterial {

	/**
	 * Each material has a distinct code, and any unlisted code decodes to INVALID.
	 */
	LEAD                   ((short)0x00),
	STEEL                  ((short)0x01),
	BISMUTH                ((short)0x02),
	TUNGSTEN               ((short)0x03),
	IRON                   ((short)0x04),
	NICKEL_PLATED_LEAD     ((short)0x05),
	COPPER_PLATED_LEAD     ((short)0x06),
	INVALID                ((short)0xFF);


	protected short code;


	BallastMaterial(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	BallastMaterial fromCode(Short code) {
		BallastMaterial object = null;

		for (BallastMaterial e: BallastMaterial.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// Codes outside 0x00 through 0x06 yield INVALID rather than null.
		if (object == null) {
			object = BallastMaterial.INVALID;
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

	public static String nameOf(BallastMaterial value) {
		return value.name();
	}
}
