package com.garmin.health;

/**
 * Numerical value 0-255
 */
public enum ImpactOutcome {

	/** 0 */
	MISS((short) 0),
	/** 1 */
	CHIP((short) 1),
	/** 2 */
	FRACTURE((short) 2),
	/** 3 */
	POWDER((short) 3),
	/** 255 */
	INVALID((short) 255);

	/**
	 * Code compared by fromCode; must stay unique among constants.
	 */
	protected short code;

	private ImpactOutcome(short code) {
		this.code = code;
	}

	/**
	 * Returns the enum with the given code. Returns INVALID so it never throws an exception.
	 *
	 * @param code value that needs to be converted to enum.
	 *
	 * @return Enum with the given code. Returns INVALID if code is not valid.
	 */
	public static ImpactOutcome fromCode(Short code) {
		ImpactOutcome[] values = ImpactOutcome.values();
		for (ImpactOutcome type : values) {
			// A null code throws NullPointerException on unboxing.
			if (code.shortValue() == type.code) {
				return type;
			}
		}
		// Unknown codes such as 4 fall back to INVALID.
		return INVALID;
	}

	/**
	 * Returns the code for this enum.
	 *
	 * @return code
	 */
	public short getCode() {
		return code;
	}

	/**
	 * Returns the name for given enumeration value.
	 *
	 * @param value value to convert to name.
	 *
	 * @return name
	 */
	public static String nameOf(ImpactOutcome value) {
		return value.name();
	}
}
