/*
 * Enumerates backlight modes with short codes and maps a code back to its constant.
 */
package com.garmin.health;

public enum BacklightMode6 {
	AT_DEPTH((short) 0),
	ALWAYS_ON((short) 1),
	INVALID((short) 0xff);

	protected short value;

	private BacklightMode6(short value) {
		this.value = value;
	}

	public static BacklightMode6 fromValue(Short value) {
		for (BacklightMode6 type : BacklightMode6.values()) {
			// Unboxes the Short argument, so a null value throws; codes with no match fall through
			// to INVALID.
			if (value == type.value) {
				return type;
			}
		}
		return INVALID;
	}

	public short getValue() {
		return value;
	}

	public static String nameOf(BacklightMode6 type) {
		return type.name();
	}
}
