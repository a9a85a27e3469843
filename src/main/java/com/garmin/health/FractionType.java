/*
 * Maps fixed short codes, 0x00 to 0x0C plus 255 for INVALID, to enum constants and back through
 * fromValue and getValue.
 */
package com.garmin.health;

public enum FractionType {
	_1_2((short) 0x00),
	_11_16((short) 0x01),
	_3_4((short) 0x02),
	_7_8((short) 0x03),
	_1((short) 0x04),
	_1_1_8((short) 0x05),
	_1_1_4((short) 0x06),
	_1_3_8((short) 0x07),
	_1_1_2((short) 0x08),
	_1_5_8((short) 0x09),
	_1_7_8((short) 0x0A),
	_2((short) 0x0B),
	_2_1_4((short) 0x0C),
	INVALID((short) 255);

	protected short value;

	private FractionType(short value) {
		this.value = value;
	}

	public static FractionType fromValue(Short value) {
		FractionType[] allValues = values();
		for (FractionType property : allValues) {
			// The Short argument is unboxed here, so a null value throws; an unmatched code such
			// as 0x0D falls through to INVALID.
			if (value == property.value) {
				return property;
			}
		}

		return INVALID;
	}

	public short getValue() {
		return value;
	}


	public static String getName(FractionType type) {
		return type.name();
	}
}
