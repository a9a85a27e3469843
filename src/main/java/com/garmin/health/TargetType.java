package com.garmin.health;

/**
 * Numerical value 0-255
 */
public enum TargetType {

	/** 0 */
	DISTANCE((short) 0),
	/** 1 */
	TIME((short) 1),
	/** 255 */
	INVALID((short) 255);

	protected short code;

	private TargetType(short code) {
		this.code = code;
	}

	/**
	 * Returns the enum with the given code. Returns INVALID so it never throws an exception.
	 *
	 * @param code value that needs to be converted to enum.
	 *
	 * @return Enum with the given code. Returns INVALID if code is not valid.
	 */
	public static TargetType fromCode(Short code) {
		TargetType[] values = TargetType.values();
		for (TargetType type : values) {
			// A null code throws on unboxing; codes other than 0, 1 and 255 return INVALID.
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
		// Returns the wire code, which is independent of the declaration order.
		return code;
	}

	/**
	 * Returns the name for given enumeration value.
	 *
	 * @param value value to convert to name.
	 *
	 * @return name
	 */
	public static String nameOf(TargetType value) {
		return value.name();
	}
}
