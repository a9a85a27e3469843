package com.garmin.health;

/**
 * The date format is a one-byte code; 255 marks an invalid value.
 */
public enum DateFormat2 {

	DAY_MONTH((short) 0), MONTH_DAY((short) 1), YEAR_MONTH_DAY((short) 2), INVALID((short) 255);

	protected short code;

	DateFormat2(short code) {
		this.code = code;
	}

	/**
	 * Get the enum based on the numeric code. If not found, return default invalid value.
	 *
	 * @param code
	 * @return the matching DateFormat2
	 */
	public static DateFormat2 fromCode(Short code) {
		// Codes are compared after unboxing, so passing null throws NullPointerException.
		for (DateFormat2 value : values()) {
			if (code == value.code) {
				return value;
			}
		}

		// Any code not listed, such as 3, returns INVALID.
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

	public static String getName(DateFormat2 obj) {
		return obj.name();
	}
}
