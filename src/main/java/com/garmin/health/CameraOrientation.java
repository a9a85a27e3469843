package com.garmin.health;

/**
 * Numerical value 0-255
 */
public enum CameraOrientation {

	/** 0 */
	CAMERA_ORIENTATION_0((short) 0),
	/** 1 */
	CAMERA_ORIENTATION_90((short) 1),
	/** 2 */
	CAMERA_ORIENTATION_180((short) 2),
	/** 3 */
	CAMERA_ORIENTATION_270((short) 3),
	/** 255 */
	INVALID((short) 255);

	protected short code;

	/**
	 * Each constant keeps an explicit code, so the codes stay fixed even if the constants are
	 * reordered.
	 */
	private CameraOrientation(short code) {
		this.code = code;
	}

	/**
	 * Returns the enum with the given code. Returns INVALID so it never throws an exception.
	 *
	 * @param code value that needs to be converted to enum.
	 *
	 * @return Enum with the given code. Returns INVALID if code is not valid.
	 */
	public static CameraOrientation fromCode(Short code) {
		CameraOrientation[] values = CameraOrientation.values();
		for (CameraOrientation type : values) {
			// A null code throws on unboxing; unmatched codes fall through to INVALID.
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
		return code;
	}

	/**
	 * Returns the name for given enumeration value.
	 *
	 * @param value value to convert to name.
	 *
	 * @return name
	 */
	public static String nameOf(CameraOrientation value) {
		return value.name();
	}
}
