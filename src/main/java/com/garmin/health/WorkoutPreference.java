package com.garmin.health;

/**
 * The workout preference is a one-byte code; 255 is the invalid marker.
 */
public enum WorkoutPreference {

	NO_PREFERENCE((short) 0), FORCE_REST((short) 1), PREFER_LONG_WORKOUT((short) 2), INVALID((short) 255);

	protected short code;

	WorkoutPreference(short code) {
		this.code = code;
	}

	/**
	 * Get the enum based on the numeric code. If not found, return default invalid value.
	 *
	 * @param code
	 * @return the matching WorkoutPreference
	 */
	public static WorkoutPreference fromCode(Short code) {
		// This does a linear search over the constants. A null code throws NullPointerException
		// when it is unboxed.
		for (WorkoutPreference value : values()) {
			if (code == value.code) {
				return value;
			}
		}

		// Unknown codes, for example 7, map to INVALID instead of throwing.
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

	/**
	 * Returns the constant name, such as "FORCE_REST"; a null argument throws.
	 */
	public static String getName(WorkoutPreference obj) {
		return obj.name();
	}
}
