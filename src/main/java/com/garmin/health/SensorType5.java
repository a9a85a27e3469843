/*
 * Maps short codes to sensor kinds, with INVALID standing for any code not listed.
 */
package com.garmin.health;

public enum SensorType5 {
	SPEED             ((short) 0),
	NEW_LEAF          ((short) 2),
	FIRSTBEAT         ((short) 3),
	FITNESS_EQUIPMENT ((short) 4),
	POWER             ((short) 5),
	HEART_RATE        ((short) 6),
	INVALID           ((short) 255);
	
	protected short code;
	
	private SensorType5(final short code) {
		this.code = code;
	}

	public static SensorType5 fromCode(final Short val) {
		for (final SensorType5 item : SensorType5.values()) {
			// The Short argument is unboxed for ==, so a null val throws NullPointerException.
			// Code 1, for example, matches nothing and yields INVALID.
			if (val == item.code) {
				return item;
			}
		}
		return SensorType5.INVALID;
	}

	public short getCode() {
		return code;
	}

	public static String nameOf(final SensorType5 val) {
		return val.name();
	}
}
