package com.garmin.health;

/**
 * The backlight mode is a one-byte code; 255 marks an invalid value.
 */
public enum BacklightMode5 {

	OFF((short) 0), ALWAYS((short) 1), NAVIGATING((short) 2), INVALID((short) 255);

	protected short code;

	BacklightMode5(short code) {
		this.code = code;
	}

	/**
	 * Get the enum based on the numeric code. If not found, return default invalid value.
	 *
	 * @param code
	 * @return the matching BacklightMode5
	 */
	public static BacklightMode5 fromCode(Short code) {
		// Codes are compared after unboxing, so passing null throws NullPointerException.
		for (BacklightMode5 value : values()) {
			if (code == value.code) {
				return value;
			}
		}

		// Unknown codes map to INVALID rather than throwing.
		return INVALID;
	}

	/**
	 * Get the enum's numeric code
	 *
	 * @return the numeric code
	 */
	public short getCode() {
		return code;
	}

	public static String getName(BacklightMode5 obj) {
		return obj.name();
	}
}
