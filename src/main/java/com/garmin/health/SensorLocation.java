package com.garmin.health;

/**
 * SensorLocation JEnum
 * 
 */

public enum SensorLocation {

	/**
	 * Several codes appear twice, such as 0x00 for FOOT_LACES and OTHER.
	 */
	FOOT_LACES    ((short)0x00),
	FOOT_MIDSOLE  ((short)0x01),
	CHEST         ((short)0x0E),
	WRIST         ((short)0x03),
	SPINDLE_LEFT  ((short)0x04),
	SPINDLE_RIGHT ((short)0x05),
	CRANK_LEFT    ((short)0x06),
	CRANK_RIGHT   ((short)0x07),

	/**
	 * fromCode returns the first constant declared with a matching code, so decoding 0x00 through
	 * 0x07 never yields this group's constants for the codes shared with the group above.
	 */
	OTHER         ((short)0x00),
	TOP_OF_SHOE   ((short)0x01),
	IN_SHOE       ((short)0x02),
	HIP           ((short)0x03),
	FRONT_WHEEL   ((short)0x04),
	LEFT_CRANK    ((short)0x05),
	RIGHT_CRANK   ((short)0x06),
	LEFT_PEDAL    ((short)0x07),
	RIGHT_PEDAL   ((short)0x08),
	FRONT_HUB     ((short)0x09),
	REAR_DROPOUT  ((short)0x0A),
	CHAINSTAY     ((short)0x0B),
	REAR_WHEEL    ((short)0x0C),
	REAR_HUB      ((short)0x0D),
	SPIDER        ((short)0x0F),
	CHAIN_RING    ((short)0x10),

	OWN_TANK      ((short)0x11),
	OTHER_TANK    ((short)0x12),

	INVALID       ((short)0xFF);


	protected short code;


	SensorLocation(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	SensorLocation fromCode(Short code) {
		SensorLocation object = null;

		for (SensorLocation e: SensorLocation.values()) {
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// A code with no match, or 0xFF, yields INVALID.
		if (object == null) {
			object = SensorLocation.INVALID;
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

	public static String nameOf(SensorLocation value) {
		return value.name();
	}
}
