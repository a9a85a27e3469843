/*
 * Lists input modes with fixed short codes and looks up a constant by its code.
 */
package com.garmin.health;

public enum InputMode {
	OFF((short)0),
	ACTION((short)1),
	GESTURE((short)2),

	INVALID((short)255);

	protected short code;

	InputMode(short code)
	{
		this.code = code;
	}

	public static InputMode fromCode(Short code) {
		InputMode[] modes = values();
		int count = modes.length;

		// Matches on the code, so 1 gives ACTION and 3 gives INVALID; a null code throws
		// NullPointerException when unboxed.
		for(int index = 0; index < count; ++index) {
			InputMode mode = modes[index];
			if ((short)code == mode.code) {
				return mode;
			}
		}

		return INVALID;
	}

	public short getCode() {
		return this.code;
	}

	public static String nameOf(InputMode type) {
		return type.name();
	}
}
