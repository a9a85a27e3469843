package com.garmin.health;

/**
 * Numerical value 0-255
 */
public enum ClimbResult {

	/** 0 */
	FAILURE((short) 0),
	/** 1 */
	SUCCESS((short) 1),
	/** 2 */
	CLIMB_ATTEMPTED((short) 2),
	/** 3 */
	CLIMB_COMPLETED((short) 3),
	/** 255 */
	INVALID((short) 255);

	protected short code;

	private ClimbResult(short code) {
		this.code = code;
	}

	/**
	 * Returns the enum with the given code. Returns INVALID so it never throws an exception.
	 *
	 * @param code value that needs to be converted to enum.
	 *
	 * @return Enum with the given code. Returns INVALID if code is not valid.
	 */
	public static ClimbResult fromCode(Short code) {
		ClimbResult[] values = ClimbResult.values();
		for (ClimbResult type : values) {
			// A null code throws on unboxing; unlisted codes such as 4 yield INVALID.
			if (code.shortValue() == type.code) {
				return type;
			}
		}
		return INVALID;
	}

	/**
	 * Returns the code for this enum.
	 *
	 * @return code
	 */
	public short getCode() {
		// Wire value, not the ordinal; INVALID's code is 255 although it is declared fifth.
		return code;
	}

	/**
	 * Returns the name for given enumeration value.
	 *
	 * @param value value to convert to name.
	 *
	 * @return name
	 */
	public static String nameOf(ClimbResult value) {
		return value.name();
	}
}
