/*
 * Maps numeric codes 0 to 46, plus 255, to named levels and back. fromCode searches the constants
 * one by one and returns INVALID for any code it does not find. getCode and nameOf go the other
 * way, giving a constant's number or identifier.
 */
package com.garmin.health;

/**
 * Numerical value 0-255
 */
public enum Vo2MaxLevel {

	/** 0 */
	UNKNOWN((short) 0),
	/** 1 */
	ONBOARDING((short) 1),
	/** 2 */
	NO_VO2MAX((short) 2),
	/** 3 */
	RECREATIONAL_TO_CHALLENGER((short) 3),
	/** 4 */
	RECREATIONAL_OR_CHALLENGER_GOOD_VO2((short) 4),
	/** 5 */
	RECREATIONAL_OR_CHALLENGER_INSUFFICIENT_VO2((short) 5),
	/** 6 */
	CHALLENGER_TO_TRAINED((short) 6),
	/** 7 */
	TRAINED_LOW_ENDURANCE_1((short) 7),
	/** 8 */
	TRAINED_LOW_ENDURANCE_2((short) 8),
	/** 9 */
	TRAINED_LOW_ENDURANCE_3((short) 9),
	/** 10 */
	TRAINED_LOW_ENDURANCE_4((short) 10),
	/** 11 */
	TRAINED_MODERATE_ENDURANCE_1((short) 11),
	/** 12 */
	TRAINED_MODERATE_ENDURANCE_2((short) 12),
	/** 13 */
	TRAINED_MODERATE_ENDURANCE_3((short) 13),
	/** 14 */
	TRAINED_GOOD_ENDURANCE_1((short) 14),
	/** 15 */
	TRAINED_GOOD_ENDURANCE_2((short) 15),
	/** 16 */
	TRAINED_GOOD_ENDURANCE_3((short) 16),
	/** 17 */
	SKILLED_TO_EXPERT((short) 17),
	/** 18 */
	TRAINED_TO_SKILLED((short) 18),
	/** 19 */
	SKILLED_OR_EXPERT_BALANCED_INCREASING_1((short) 19),
	/** 20 */
	SKILLED_OR_EXPERT_BALANCED_INCREASING_2((short) 20),
	/** 21 */
	SKILLED_OR_EXPERT_BALANCED_STEADY_DECREASE_1((short) 21),
	/** 22 */
	SKILLED_OR_EXPERT_BALANCED_STEADY_DECREASE_2((short) 22),
	/** 23 */
	SKILLED_OR_EXPERT_BALANCED_STEADY_DECREASE_3((short) 23),
	/** 24 */
	SKILLED_OR_EXPERT_WEAKER_ENDURANCE_INCREASING_1((short) 24),
	/** 25 */
	SKILLED_OR_EXPERT_WEAKER_ENDURANCE_INCREASING_2((short) 25),
	/** 26 */
	SKILLED_OR_EXPERT_WEAKER_ENDURANCE_STEADY_DECREASE_1((short) 26),
	/** 27 */
	SKILLED_OR_EXPERT_WEAKER_ENDURANCE_STEADY_DECREASE_2((short) 27),
	/** 28 */
	SKILLED_OR_EXPERT_WEAKER_ENDURANCE_STEADY_DECREASE_3((short) 28),
	/** 29 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_INCREASING_1((short) 29),
	/** 30 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_INCREASING_2((short) 30),
	/** 31 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_STEADY_DECREASE_1((short) 31),
	/** 32 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_STEADY_DECREASE_2((short) 32),
	/** 33 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_STEADY_DECREASE_3((short) 33),
	/** 34 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_STEADY_DECREASE_4((short) 34),
	/** 35 */
	SKILLED_OR_EXPERT_WEAKER_STRENGTH_STEADY_DECREASE_5((short) 35),
	/** 36 */
	EXPERT_TO_ELITE((short) 36),
	/** 37 */
	ELITE_INCREASING((short) 37),
	/** 38 */
	ELITE_STEADY_DECREASING_1((short) 38),
	/** 39 */
	ELITE_STEADY_DECREASING_2((short) 39),
	/** 40 */
	SKILLED_OR_EXPERT_BALANCED_STEADY_DECREASE_4((short) 40),
	/** 41 */
	SKILLED_OR_EXPERT_BALANCED_STEADY_DECREASE_5((short) 41),
	/** 42 */
	RECREATIONAL_OR_CHALLENGER_GOOD_VO2_2((short) 42),
	/** 43 */
	RECREATIONAL_OR_CHALLENGER_GOOD_VO2_3((short) 43),
	/** 44 */
	RECREATIONAL_OR_CHALLENGER_GOOD_VO2_4((short) 44),
	/** 45 */
	RECREATIONAL_OR_CHALLENGER_INSUFFICIENT_VO2_2((short) 45),
	/** 46 */
	RECREATIONAL_OR_CHALLENGER_INSUFFICIENT_VO2_3((short) 46),
	/** 255 */
	INVALID((short) 255);

	/**
	 * Held as a short so that 255 keeps its value; a Java byte would store it as -1.
	 */
	protected short code;

	private Vo2MaxLevel(short code) {
		// Every constant gets a distinct code, so the first match fromCode finds is the only
		// match.
		this.code = code;
	}

	/**
	 * Returns the enum with the given code. Returns INVALID so it never throws an exception.
	 *
	 * @param code value that needs to be converted to enum.
	 *
	 * @return Enum with the given code. Returns INVALID if code is not valid.
	 */
	public static Vo2MaxLevel fromCode(Short code) {
		// values() returns a fresh array on each call, so every lookup allocates one and then
		// scans up to 48 constants.
		Vo2MaxLevel[] values = Vo2MaxLevel.values();
		for (Vo2MaxLevel type : values) {
			// Unboxing a null Short here throws NullPointerException. For example, (short) 17
			// stops at SKILLED_TO_EXPERT, while (short) 47 matches nothing and reaches the
			// fallback.
			if (code.shortValue() == type.code) {
				return type;
			}
		}
		// Code 255 also yields INVALID, through its own match, so callers cannot tell an explicit
		// 255 from an unknown code.
		return INVALID;
	}

	/**
	 * Returns the code for this enum.
	 *
	 * @return code
	 */
	public short getCode() {
		// This is the number fromCode accepts; for example, ELITE_INCREASING gives 37, and
		// fromCode((short) 37) returns ELITE_INCREASING again.
		return code;
	}

	/**
	 * Returns the name for given enumeration value.
	 *
	 * @param value value to convert to name.
	 *
	 * @return name
	 */
	public static String nameOf(Vo2MaxLevel value) {
		// Returns the constant's identifier, for example "EXPERT_TO_ELITE"; a null argument throws
		// NullPointerException.
		return value.name();
	}
}
