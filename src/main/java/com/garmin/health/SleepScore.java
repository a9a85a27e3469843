/*
 * Maps the one-byte sleep score codes used in API calls to named feedback values and back, with
 * INVALID as the fallback for any code that has no constant.
 */
package com.garmin.health;

/**
 * SleepScore JEnum
 * 
 */

public enum SleepScore {

	/**
	 * Codes run without gaps from 0x00 to 0x24, so each of these 37 constants has a distinct code.
	 */
	NONE                                     ((short)0x00),
	/**
	 * Positive feedback uses codes 0x01 through 0x11.
	 */
	POSITIVE_HIGHLY_RECOVERING               ((short)0x01),
	POSITIVE_OPTIMAL_STRUCTURE               ((short)0x02),
	POSITIVE_LONG_AND_RECOVERING             ((short)0x03),
	POSITIVE_LONG_AND_DEEP                   ((short)0x04),
	POSITIVE_LONG_AND_REFRESHING             ((short)0x05),
	POSITIVE_LONG_AND_CONTINUOUS             ((short)0x06),
	POSITIVE_LONG_AND_CALM                   ((short)0x07),
	POSITIVE_RECOVERING                      ((short)0x08),
	POSITIVE_DEEP                            ((short)0x09),
	POSITIVE_REFRESHING                      ((short)0x0A),
	POSITIVE_CONTINUOUS                      ((short)0x0B),
	POSITIVE_CALM                            ((short)0x0C),
	POSITIVE_SHORT_BUT_RECOVERING            ((short)0x0D),
	POSITIVE_SHORT_BUT_DEEP                  ((short)0x0E),
	POSITIVE_SHORT_BUT_REFRESHING            ((short)0x0F),
	POSITIVE_SHORT_BUT_CONTINUOUS            ((short)0x10),
	POSITIVE_SHORT_BUT_CALM                  ((short)0x11),
	/**
	 * Negative feedback uses codes 0x12 through 0x24.
	 */
	NEGATIVE_LONG_BUT_NOT_RESTORATIVE        ((short)0x12),
	NEGATIVE_LONG_BUT_LIGHT                  ((short)0x13),
	NEGATIVE_LONG_BUT_NOT_REFRESHING         ((short)0x14),
	NEGATIVE_LONG_BUT_DISCONTINUOUS          ((short)0x15),
	NEGATIVE_LONG_BUT_RESTLESS               ((short)0x16),
	NEGATIVE_LONG_BUT_POOR_QUALITY           ((short)0x17),
	NEGATIVE_NOT_RESTORATIVE                 ((short)0x18),
	NEGATIVE_LIGHT                           ((short)0x19),
	NEGATIVE_NOT_REFRESHING                  ((short)0x1A),
	NEGATIVE_DISCONTINUOUS                   ((short)0x1B),
	NEGATIVE_RESTLESS                        ((short)0x1C),
	NEGATIVE_POOR_STRUCTURE                  ((short)0x1D),
	NEGATIVE_SHORT_AND_NONRECOVERING         ((short)0x1E),
	NEGATIVE_SHORT_AND_POOR_STRUCTURE        ((short)0x1F),
	NEGATIVE_SHORT_AND_POOR_QUALITY          ((short)0x20),
	NEGATIVE_LONG_BUT_NOT_ENOUGH_REM         ((short)0x21),
	NEGATIVE_LONG_BUT_TOO_MUCH_REM           ((short)0x22),
	NEGATIVE_NOT_ENOUGH_REM                  ((short)0x23),
	NEGATIVE_TOO_MUCH_REM                    ((short)0x24),
	/**
	 * 0xFF fits in a short as 255, so it is stored without a sign change.
	 */
	INVALID                                  ((short)0xFF);


	protected short code;


	SleepScore(short code) {
		this.code = code;
	}

	/**
	 * Get JEnum from corresponding value used in API calls
	 * 
	 * @param code value corresponding to JEnum value
	 * @return JEnum corresponding to code
	 */
	public static 	SleepScore fromCode(Short code) {
		SleepScore object = null;

		// Scans constants in declaration order; because the codes are unique, the first match is
		// the only one.
		for (SleepScore e: SleepScore.values()) {
			// The Short argument is unboxed for this comparison, so a null code throws
			// NullPointerException; for example, 0x0A stops the search at POSITIVE_REFRESHING.
			if (code == e.code) {
				object = e;
				break;
			}
		}

		// Reached when no constant matched, for example a code of 0x30, which yields INVALID
		// rather than null.
		if (object == null) {
			object = SleepScore.INVALID;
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

	/**
	 * Returns the constant's declared name, such as NEGATIVE_LIGHT for code 0x19.
	 */
	public static String nameOf(SleepScore value) {
		return value.name();
	}
}
