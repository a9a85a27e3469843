/*
 * Lists backlight modes with fixed short codes and converts a code back to its constant.
 */
package com.garmin.health;

public enum BacklightMode7 {
	OFF((short)0),
	AFTER_SUNSET((short)1),
	ON((short)2),

	INVALID((short)255);

	protected short code;

	BacklightMode7(short code)
	{
		this.code = code;
	}

	public static BacklightMode7 fromCode(Short code) {
		BacklightMode7[] modes = values();
		int count = modes.length;

		// Scans the constants by code, so 2 gives ON and 7 gives INVALID; a null code throws
		// NullPointerException when unboxed.
		for(int index = 0; index < count; ++index) {
			BacklightMode7 mode = modes[index];
			if ((short)code == mode.code) {
				return mode;
			}
		}

		return INVALID;
	}

	public short getCode() {
		return this.code;
	}

	public static String nameOf(BacklightMode7 type) {
		return type.name();
	}
}
