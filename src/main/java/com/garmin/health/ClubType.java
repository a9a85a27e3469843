/*
 * Enum of club types, each tied to a short code; fromCode turns a stored code back into a constant
 * and getCode goes the other way.
 */
package com.garmin.health;

public enum ClubType {
	UNKNOWN((short) 0),
	DRIVER((short) 1),
	WOOD_3((short) 2),
	WOOD_5((short) 3),
	HYBRID_1((short) 4),
	HYBRID_2((short) 5),
	HYBRID_3((short) 6),
	HYBRID_4((short) 7),
	HYBRID_5((short) 8),
	HYBRID_6((short) 9),
	IRON_1((short) 10),
	IRON_2((short) 11),
	IRON_3((short) 12),
	IRON_4((short) 13),
	IRON_5((short) 14),
	IRON_6((short) 15),
	IRON_7((short) 16),
	IRON_8((short) 17),
	IRON_9((short) 18),
	PITCHING_WEDGE((short) 19),
	GAP_WEDGE_APPROACH_WEDGE((short) 20),
	SAND_WEDGE((short) 21),
	LOB_WEDGE((short) 22),
	PUTTER((short) 23),
	WOOD_2((short) 24),
	WOOD_4((short) 25),
	WOOD_7((short) 26),
	WOOD_9((short) 27),
	WOOD_11((short) 28),
	WOOD_13((short) 29),
	WOOD_15((short) 30),
	WOOD_17((short) 31),
	WOOD_19((short) 32),
	WOOD_21((short) 33),
	WOOD_23((short) 34),
	WOOD_25((short) 35),
	HYBRID_7((short) 36),
	HYBRID_8((short) 37),
	HYBRID_9((short) 38),
	HYBRID_PW((short) 39),
	HYBRID_GW((short) 40),
	HYBRID_SW((short) 41),
	HYBRID_LW((short) 42),
	INVALID((short) 255);
	/**
	 * Codes run 0 through 42 without gaps, plus 255 for INVALID.
	 */
	protected short code;

	private ClubType(short code) {
		this.code = code;
	}

	/**
	 * Scans values() in declaration order, so an unmatched code such as 43 yields INVALID; code
	 * must not be null, since shortValue() is called on it.
	 */
	public static ClubType fromCode(Short code) {
		for(ClubType obj : values()) {
			if(code.shortValue() == obj.code) return obj;
		}

		return INVALID;
	}

	public short getCode() {
		return this.code;
	}

	/**
	 * Returns the constant's Java name, not its code; DRIVER gives "DRIVER".
	 */
	public static String nameOf(ClubType obj) {
		return obj.name();
	}
}
