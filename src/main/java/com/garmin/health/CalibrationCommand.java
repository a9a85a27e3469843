package com.garmin.health;

/**
 * Numerical value 0-255
 */
public enum CalibrationCommand {

	/** 0 */
	STATUS_REQUEST((short) 0),
	/** 1 */
	EXIT_CALIBRATION_MODE((short) 1),
	/** 255 */
	INVALID((short) 255);

	protected short code;

	private CalibrationCommand(short code) {
		this.code = code;
	}

	/**
	 * Returns the enum with the given code. Returns INVALID so it never throws an exception.
	 *
	 * @param code value that needs to be converted to enum.
	 *
	 * @return Enum with the given code. Returns INVALID if code is not valid.
	 */
	public static CalibrationCommand fromCode(Short code) {
		// Linear match on code; a null argument throws NullPointerException.
		CalibrationCommand[] values = CalibrationCommand.values();
		for (CalibrationCommand type : values) {
			if (code.shortValue() == type.code) {
				return type;
			}
		}
		// Unlisted codes, such as 2, map to INVALID.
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
	public static String nameOf(CalibrationCommand value) {
		return value.name();
	}
}
