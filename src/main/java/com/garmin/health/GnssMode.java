/*
 * Enum of satellite-system modes, each carrying a short code; fromCode looks a code up and getCode
 * returns it.
 */
package com.garmin.health;

public enum GnssMode {
	OFF((short) 0),
	GPS((short) 1),
	GPS_GLONASS((short) 2),
	POWER_SAVING((short) 3),
	AUTO_GLONASS((short) 4),
	GPS_GALILEO((short) 5),
	GPS_BEIDOU((short) 6),
	MULTI_GNSS((short) 7),
	MULTI_GNSS_DUAL_BAND((short) 8),
	AUTO_GNSS((short) 9),
	INVALID((short) 255);
	protected short code;

	private GnssMode(short code) {
		this.code = code;
	}

	/**
	 * Scans values() in order; codes 10 to 254 yield INVALID, and a null code fails on
	 * shortValue().
	 */
	public static GnssMode fromCode(Short code) {
		for(GnssMode obj : values()) {
			if(code.shortValue() == obj.code) return obj;
		}

		return INVALID;
	}

	public short getCode() {
		return this.code;
	}

	public static String nameOf(GnssMode obj) {
		return obj.name();
	}
}
