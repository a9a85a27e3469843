/*
 * Maps numeric swim data codes to named constants. Codes 0 through 45 are contiguous, and INVALID
 * holds 255. fromCode turns a code into its constant, getCode gives the number back, and nameOf
 * gives the constant's name.
 */
package com.garmin.health;

/**
 * Types of swim data.
 */
public enum SwimField {
	/**
	 * x_stroke = 0, y_stroke = 1, turn = 2, start_idle_time = 3, end_idle_time = 4, stroke_type_freestyle = 5, stroke_type_breaststroke = 6, stroke_type_backstroke = 7, stroke_type_butterfly = 8, length_type_freestyle = 9, length_type_breaststroke = 10, length_type_backstroke = 11, length_type_butterfly = 12, activity_swim = 13, activity_jog_run = 14, open_water_set = 15, open_water_clear = 16, pool_length = 17, buffer_full = 18, core_index = 19, turn_score = 20, stroke_count_x = 21, stroke_count_y = 22, pushoff_index = 23, length_type_xz_y_power_ratio = 24, length_type_3d_power = 25, length_type_1d_power_ratios = 26, length_type_last_cross_ratio = 27, z_stroke = 28, x_turn_score_combined = 29, x_turn_score_dc = 30, x_turn_score_duration = 31, y_turn_score_combined = 32, y_turn_score_dc = 33, y_turn_score_duration = 34, z_turn_score_combined = 35, z_turn_score_dc = 36, z_turn_score_duration = 37, output_sample_index = 38, output_turn_flag = 39, output_real_lengths = 40, output_display_lengths = 41, output_num_strokes = 42, output_length_duration = 43, output_stroke_type = 44, output_length_type = 45
	 */
	X_STROKE((short) 0),
	Y_STROKE((short) 1),
	TURN((short) 2),
	START_IDLE_TIME((short) 3),
	END_IDLE_TIME((short) 4),
	STROKE_TYPE_FREESTYLE((short) 5),
	STROKE_TYPE_BREASTSTROKE((short) 6),
	STROKE_TYPE_BACKSTROKE((short) 7),
	STROKE_TYPE_BUTTERFLY((short) 8),
	LENGTH_TYPE_FREESTYLE((short) 9),
	LENGTH_TYPE_BREASTSTROKE((short) 10),
	LENGTH_TYPE_BACKSTROKE((short) 11),
	LENGTH_TYPE_BUTTERFLY((short) 12),
	ACTIVITY_SWIM((short) 13),
	ACTIVITY_JOG_RUN((short) 14),
	OPEN_WATER_SET((short) 15),
	OPEN_WATER_CLEAR((short) 16),
	POOL_LENGTH((short) 17),
	BUFFER_FULL((short) 18),
	CORE_INDEX((short) 19),
	TURN_SCORE((short) 20),
	STROKE_COUNT_X((short) 21),
	STROKE_COUNT_Y((short) 22),
	PUSHOFF_INDEX((short) 23),
	LENGTH_TYPE_XZ_Y_POWER_RATIO((short) 24),
	LENGTH_TYPE_3D_POWER((short) 25),
	LENGTH_TYPE_1D_POWER_RATIOS((short) 26),
	LENGTH_TYPE_LAST_CROSS_RATIO((short) 27),
	Z_STROKE((short) 28),
	X_TURN_SCORE_COMBINED((short) 29),
	X_TURN_SCORE_DC((short) 30),
	X_TURN_SCORE_DURATION((short) 31),
	Y_TURN_SCORE_COMBINED((short) 32),
	Y_TURN_SCORE_DC((short) 33),
	Y_TURN_SCORE_DURATION((short) 34),
	Z_TURN_SCORE_COMBINED((short) 35),
	Z_TURN_SCORE_DC((short) 36),
	Z_TURN_SCORE_DURATION((short) 37),
	OUTPUT_SAMPLE_INDEX((short) 38),
	OUTPUT_TURN_FLAG((short) 39),
	OUTPUT_REAL_LENGTHS((short) 40),
	OUTPUT_DISPLAY_LENGTHS((short) 41),
	OUTPUT_NUM_STROKES((short) 42),
	OUTPUT_LENGTH_DURATION((short) 43),
	OUTPUT_STROKE_TYPE((short) 44),
	OUTPUT_LENGTH_TYPE((short) 45),
	/**
	 * The fallback for any code not listed; 255 lies outside the 0 to 45 range.
	 */
	INVALID((short) 255);

	/**
	 * Linear scan over every constant. Example: code 2 returns TURN, while 46 matches nothing and
	 * returns INVALID.
	 */
	public static SwimField fromCode(Short aCode) {
		for (SwimField v : values()) {
			// aCode is unboxed for this comparison, so a null argument throws
			// NullPointerException.
			if (aCode == v.code) {
				return v;
			}
		}
		return INVALID;
	}

	/**
	 * Set once by the constructor; it is the number returned by getCode and matched by fromCode.
	 */
	protected short code;
	SwimField(short aCode) { this.code = aCode; }
	public short getCode() { return code; }

	/**
	 * Returns the constant's declared name, for example "TURN" for TURN.
	 */
	public static String nameOf(SwimField aValue) {
		return aValue.name();
	}
}
