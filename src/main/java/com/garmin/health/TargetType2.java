package com.garmin.health;

/**
 * The target type is a one-byte code with values 0 to 5, plus 255 for invalid.
 */
public enum TargetType2 {

	OFF((short) 0), DISTANCE((short) 1), DISTANCE_AND_TIME((short) 2), DISTANCE_AND_SPEED((short) 3), TIME((short) 4), REPS((short) 5), INVALID((short) 255);

	protected short code;

	TargetType2(short code) {
		this.code = code;
	}

	/**
	 * Get the enum based on the numeric code. If not found, return default invalid value.
	 *
	 * @param code
	 * @return the matching TargetType2
	 */
	public static TargetType2 fromCode(Short code) {
		// This does a linear search over the constants. A null code throws NullPointerException
		// when it is unboxed.
		for (TargetType2 value : values()) {
			if (code == value.code) {
				return value;
			}
		}

		// Unlisted codes, such as 6, give INVALID, so callers must check for it.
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

	public static String getName(TargetType2 obj) {
		return obj.name();
	}
}
