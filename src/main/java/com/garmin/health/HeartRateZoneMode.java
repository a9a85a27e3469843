/*
 * Maps short codes to heart-rate zone modes, 0 to AUTO and 1 to HR_ZONES; fromValue returns
 * INVALID for other codes such as 2 and throws on a null Short.
 */
package com.garmin.health;

public enum HeartRateZoneMode {

	AUTO((short) 0),
	HR_ZONES((short) 1),
	INVALID((short) 255); //an integer value that is not internally defined

	protected short value;

	HeartRateZoneMode(short value) {
		this.value = value;
	}

	public static HeartRateZoneMode fromValue(Short value)
	{
		for (HeartRateZoneMode type : values()) {
			if (type.value == value) {
				return type;
			}
		}

		return INVALID;
	}

	public short getValue() { return this.value; }

	public static String toLabel(HeartRateZoneMode type)
	{
		return type.name();
	}

}
