/*
 * Names where a location came from, each with a short code, and converts between the enum and that
 * code.
 */
package com.garmin.health;

public enum LocationSource {

	// @formatter:off
	USER_MARKED              ((short)0x00),
	SHARED_LOCATION          ((short)0x01),
	RECEIVED_LOCATION        ((short)0x02),
	INVALID                  ((short)0xFF);
	// @formatter:on

	protected short value;

	private LocationSource(short value) {
		this.value = value;
	}

	public static LocationSource fromValue(Short value) {
		for (LocationSource v : values()) {
			if (value == v.value) return v;
		}
		// Any unmatched code, including other byte values, yields INVALID instead of an exception.
		return INVALID;
	}

	public short getValue() {
		return value;
	}

	public static String toName(LocationSource locationSource) {
		return locationSource.name();
	}

}
