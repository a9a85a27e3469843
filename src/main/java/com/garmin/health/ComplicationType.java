/*
 * Defines the numeric short codes for watch complication types and converts between a code and its
 * string name. The codes are public constants, and a private static map, filled once when the
 * class loads, pairs each code with a name. nameOf looks a code up in that map and falls back to
 * an empty string. idOf scans the same map for an exact name match and falls back to INVALID. Both
 * lookups depend on the map, so a new code only gains a name once it has an entry in the static
 * block.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static constants and static lookups, and has no instance state.
 */
public class ComplicationType {
	// Built-in complication types

	public static final short BATTERY = 0;
	/**
	 * Codes run consecutively from 0 (BATTERY) to 93 (DIVE_READINESS). The number is what gets
	 * stored and compared, so an existing value must not be renumbered; a new type would take the
	 * next free number.
	 */
	public static final short STEPS = 1;
	public static final short CALORIES = 2;
	public static final short SECONDS = 3;
	public static final short FLOORS = 4;
	public static final short INTENSITY_MINUTES = 5;
	public static final short DATE = 6;
	public static final short WEATHER = 7;
	public static final short CALENDAR = 8;
	public static final short STATUS = 9;
	public static final short BRAND_LOGO = 10;
	public static final short SUNRISE_SUNSET = 11;
	public static final short MOVE = 12;
	public static final short ALTERNATE_DATE = 13;
	public static final short ALTITUDE = 14;
	public static final short BARO_TREND = 15;
	public static final short UTC = 16;
	public static final short NOTIFICATIONS = 17;
	public static final short HEART_RATE = 18;
	public static final short RECOVERY_TIME = 19;
	public static final short WEEKLY_RUN_DISTANCE = 20;
	public static final short NO_FLY_INDICATOR = 21;
	/**
	 * NONE is an ordinary registered code with its own name. It is separate from INVALID, which
	 * marks an unknown value.
	 */
	public static final short NONE = 22;
	public static final short TIME_OF_DAY = 23;
	public static final short BARO_PRESS = 24;
	public static final short MOON_PHASE = 25;
	public static final short STRESS = 26;
	public static final short BODY_BATTERY = 27;
	public static final short VO2MAX = 28;
	public static final short TRAINING_STATUS = 29;
	public static final short WEATHER_HIGH_LOW = 30;
	public static final short CUSTOM_1 = 31;
	public static final short CUSTOM_2 = 32;
	public static final short CUSTOM_3 = 33;
	public static final short SOLAR_INPUT = 34;
	public static final short SURFACE_INTERVAL = 35;
	public static final short TRAINING_LOAD_7DAY = 36;
	public static final short TIDES = 37;
	public static final short WEEKLY_BIKE_DISTANCE = 38;
	public static final short SOLAR_HISTORY = 39;
	public static final short RACE_PREDICTOR = 40;
	public static final short WEATHER_3_DAY_FORECAST = 41;
	public static final short PULSE_OX = 42;
	public static final short METAR_WEATHER_CONDITION = 43;
	public static final short METAR_VISIBILITY = 44;
	public static final short METAR_WIND = 45;
	public static final short BBP_STATUS = 46;
	public static final short RESPIRATION = 47;
	public static final short TRAINING_READINESS = 48;
	public static final short HRV_STATUS = 49;
	public static final short TISSUE_LOAD = 50;
	public static final short WIND_SPEED = 51;
	public static final short WIND_DIRECTION = 52;
	public static final short APPLIED_BALLISTICS_ELEVATION = 53;
	public static final short APPLIED_BALLISTICS_WINDAGE = 54;
	public static final short APPLIED_BALLISTICS_WINDAGE_2 = 55;
	public static final short APPLIED_BALLISTICS_TARGET_LEAD = 56;
	public static final short APPLIED_BALLISTICS_TIME_OF_FLIGHT = 57;
	public static final short APPLIED_BALLISTICS_VELOCITY = 58;
	public static final short APPLIED_BALLISTICS_VELOCITY_MACH = 59;
	public static final short APPLIED_BALLISTICS_COSINE_OF_INCLINATION_ANGLE = 60;
	public static final short APPLIED_BALLISTICS_BULLET_DROP = 61;
	public static final short APPLIED_BALLISTICS_VERTICAL_CORIOLIS_EFFECT = 62;
	public static final short APPLIED_BALLISTICS_HORIZONTAL_CORIOLIS_EFFECT = 63;
	public static final short APPLIED_BALLISTICS_AERODYNAMIC_JUMP_EFFECT = 64;
	public static final short APPLIED_BALLISTICS_SPIN_DRIFT = 65;
	public static final short APPLIED_BALLISTICS_REMAINING_ENERGY = 66;
	public static final short APPLIED_BALLISTICS_FIRE_ANGLE = 67;
	public static final short APPLIED_BALLISTICS_MAX_ORD = 68;
	public static final short APPLIED_BALLISTICS_MAX_ORD_RANGE = 69;
	public static final short APPLIED_BALLISTICS_RANGE = 70;
	public static final short APPLIED_BALLISTICS_DIRECTION_OF_FIRE = 71;
	public static final short APPLIED_BALLISTICS_WIND_1 = 72;
	public static final short APPLIED_BALLISTICS_WIND_2 = 73;
	public static final short APPLIED_BALLISTICS_WIND_DIRECTION = 74;
	public static final short ALTERNATE_TIME_ZONE = 75;
	public static final short COMPASS = 76;
	public static final short LAST_ACTIVITY = 77;
	public static final short TIMER = 78;
	public static final short WEEKLY_ESPORTS_TIME = 79;
	public static final short WEEKLY_SWIM_DISTANCE = 80;
	public static final short PARTNER_BRAND = 81;
	public static final short BATTERY_PERCENT = 82;
	public static final short WIND_DIRECTION_NAUTICAL = 83;
	public static final short BODY_CLOCK = 84;
	public static final short JET_LAG_GUIDANCE = 85;
	public static final short VIRTUAL_HIKE_PROGRESS = 86;
	public static final short SUGGESTED_WORKOUT = 87;
	public static final short GOLF_LAST_ROUND_SHOT_TOTAL = 88;
	public static final short GOLF_LAST_ROUND_SCORE = 89;
	public static final short ALARM = 90;
	public static final short METAR_WIND_ALTERNATE = 91;
	public static final short ACUTE_LOAD = 92;
	public static final short DIVE_READINESS = 93;
	/**
	 * INVALID is taken from InvalidValues rather than numbered in sequence, and it has no entry in
	 * COMPLICATION_NAMES. As a result, nameOf(INVALID) returns an empty string.
	 */
	public static final short INVALID = InvalidValues.INVALID_SHORT;

	/**
	 * Keys are boxed Short values, so each short constant is autoboxed when put. Lookups also need
	 * a Short key: an int passed in would not be found.
	 */
	private static final Map<Short, String> COMPLICATION_NAMES = new HashMap<>();
	static {
		// The static block runs once during class initialization, before nameOf or idOf can run,
		// and it is the only place the map is written. There is one put per code constant apart
		// from INVALID.
		COMPLICATION_NAMES.put(BATTERY, "BATTERY");
		COMPLICATION_NAMES.put(STEPS, "STEPS");
		COMPLICATION_NAMES.put(CALORIES, "CALORIES");
		COMPLICATION_NAMES.put(SECONDS, "SECONDS");
		COMPLICATION_NAMES.put(FLOORS, "FLOORS");
		COMPLICATION_NAMES.put(INTENSITY_MINUTES, "INTENSITY_MINUTES");
		COMPLICATION_NAMES.put(DATE, "DATE");
		COMPLICATION_NAMES.put(WEATHER, "WEATHER");
		COMPLICATION_NAMES.put(CALENDAR, "CALENDAR");
		COMPLICATION_NAMES.put(STATUS, "STATUS");
		// The stored name here differs from the constant's identifier. So idOf("BRAND_LOGO")
		// returns INVALID, and only the stored string maps back to code 10.
		COMPLICATION_NAMES.put(BRAND_LOGO, "GARMIN_LOGO");
		COMPLICATION_NAMES.put(SUNRISE_SUNSET, "SUNRISE_SUNSET");
		COMPLICATION_NAMES.put(MOVE, "MOVE");
		COMPLICATION_NAMES.put(ALTERNATE_DATE, "ALTERNATE_DATE");
		COMPLICATION_NAMES.put(ALTITUDE, "ALTITUDE");
		COMPLICATION_NAMES.put(BARO_TREND, "BARO_TREND");
		COMPLICATION_NAMES.put(UTC, "UTC");
		COMPLICATION_NAMES.put(NOTIFICATIONS, "NOTIFICATIONS");
		COMPLICATION_NAMES.put(HEART_RATE, "HEART_RATE");
		COMPLICATION_NAMES.put(RECOVERY_TIME, "RECOVERY_TIME");
		COMPLICATION_NAMES.put(WEEKLY_RUN_DISTANCE, "WEEKLY_RUN_DISTANCE");
		COMPLICATION_NAMES.put(NO_FLY_INDICATOR, "NO_FLY_INDICATOR");
		COMPLICATION_NAMES.put(NONE, "NONE");
		COMPLICATION_NAMES.put(TIME_OF_DAY, "TIME_OF_DAY");
		COMPLICATION_NAMES.put(BARO_PRESS, "BARO_PRESS");
		COMPLICATION_NAMES.put(MOON_PHASE, "MOON_PHASE");
		COMPLICATION_NAMES.put(STRESS, "STRESS");
		COMPLICATION_NAMES.put(BODY_BATTERY, "BODY_BATTERY");
		COMPLICATION_NAMES.put(VO2MAX, "VO2MAX");
		COMPLICATION_NAMES.put(TRAINING_STATUS, "TRAINING_STATUS");
		COMPLICATION_NAMES.put(WEATHER_HIGH_LOW, "WEATHER_HIGH_LOW");
		COMPLICATION_NAMES.put(CUSTOM_1, "CUSTOM_1");
		COMPLICATION_NAMES.put(CUSTOM_2, "CUSTOM_2");
		COMPLICATION_NAMES.put(CUSTOM_3, "CUSTOM_3");
		COMPLICATION_NAMES.put(SOLAR_INPUT, "SOLAR_INPUT");
		COMPLICATION_NAMES.put(SURFACE_INTERVAL, "SURFACE_INTERVAL");
		COMPLICATION_NAMES.put(TRAINING_LOAD_7DAY, "TRAINING_LOAD_7DAY");
		COMPLICATION_NAMES.put(TIDES, "TIDES");
		COMPLICATION_NAMES.put(WEEKLY_BIKE_DISTANCE, "WEEKLY_BIKE_DISTANCE");
		COMPLICATION_NAMES.put(SOLAR_HISTORY, "SOLAR_HISTORY");
		COMPLICATION_NAMES.put(RACE_PREDICTOR, "RACE_PREDICTOR");
		COMPLICATION_NAMES.put(WEATHER_3_DAY_FORECAST, "WEATHER_3_DAY_FORECAST");
		COMPLICATION_NAMES.put(PULSE_OX, "PULSE_OX");
		COMPLICATION_NAMES.put(METAR_WEATHER_CONDITION, "METAR_WEATHER_CONDITION");
		COMPLICATION_NAMES.put(METAR_VISIBILITY, "METAR_VISIBILITY");
		COMPLICATION_NAMES.put(METAR_WIND, "METAR_WIND");
		COMPLICATION_NAMES.put(BBP_STATUS, "BBP_STATUS");
		COMPLICATION_NAMES.put(RESPIRATION, "RESPIRATION");
		COMPLICATION_NAMES.put(TRAINING_READINESS, "TRAINING_READINESS");
		COMPLICATION_NAMES.put(HRV_STATUS, "HRV_STATUS");
		COMPLICATION_NAMES.put(TISSUE_LOAD, "TISSUE_LOAD");
		COMPLICATION_NAMES.put(WIND_SPEED, "WIND_SPEED");
		COMPLICATION_NAMES.put(WIND_DIRECTION, "WIND_DIRECTION");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_ELEVATION, "APPLIED_BALLISTICS_ELEVATION");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_WINDAGE, "APPLIED_BALLISTICS_WINDAGE");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_WINDAGE_2, "APPLIED_BALLISTICS_WINDAGE_2");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_TARGET_LEAD, "APPLIED_BALLISTICS_TARGET_LEAD");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_TIME_OF_FLIGHT, "APPLIED_BALLISTICS_TIME_OF_FLIGHT");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_VELOCITY, "APPLIED_BALLISTICS_VELOCITY");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_VELOCITY_MACH, "APPLIED_BALLISTICS_VELOCITY_MACH");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_COSINE_OF_INCLINATION_ANGLE, "APPLIED_BALLISTICS_COSINE_OF_INCLINATION_ANGLE");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_BULLET_DROP, "APPLIED_BALLISTICS_BULLET_DROP");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_VERTICAL_CORIOLIS_EFFECT, "APPLIED_BALLISTICS_VERTICAL_CORIOLIS_EFFECT");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_HORIZONTAL_CORIOLIS_EFFECT, "APPLIED_BALLISTICS_HORIZONTAL_CORIOLIS_EFFECT");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_AERODYNAMIC_JUMP_EFFECT, "APPLIED_BALLISTICS_AERODYNAMIC_JUMP_EFFECT");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_SPIN_DRIFT, "APPLIED_BALLISTICS_SPIN_DRIFT");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_REMAINING_ENERGY, "APPLIED_BALLISTICS_REMAINING_ENERGY");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_FIRE_ANGLE, "APPLIED_BALLISTICS_FIRE_ANGLE");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_MAX_ORD, "APPLIED_BALLISTICS_MAX_ORD");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_MAX_ORD_RANGE, "APPLIED_BALLISTICS_MAX_ORD_RANGE");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_RANGE, "APPLIED_BALLISTICS_RANGE");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_DIRECTION_OF_FIRE, "APPLIED_BALLISTICS_DIRECTION_OF_FIRE");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_WIND_1, "APPLIED_BALLISTICS_WIND_1");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_WIND_2, "APPLIED_BALLISTICS_WIND_2");
		COMPLICATION_NAMES.put(APPLIED_BALLISTICS_WIND_DIRECTION, "APPLIED_BALLISTICS_WIND_DIRECTION");
		COMPLICATION_NAMES.put(ALTERNATE_TIME_ZONE, "ALTERNATE_TIME_ZONE");
		COMPLICATION_NAMES.put(COMPASS, "COMPASS");
		COMPLICATION_NAMES.put(LAST_ACTIVITY, "LAST_ACTIVITY");
		COMPLICATION_NAMES.put(TIMER, "TIMER");
		COMPLICATION_NAMES.put(WEEKLY_ESPORTS_TIME, "WEEKLY_ESPORTS_TIME");
		COMPLICATION_NAMES.put(WEEKLY_SWIM_DISTANCE, "WEEKLY_SWIM_DISTANCE");
		// As with BRAND_LOGO, the stored string is not the constant's identifier.
		// idOf("PARTNER_BRAND") therefore returns INVALID, and only the stored string maps back to
		// code 81.
		COMPLICATION_NAMES.put(PARTNER_BRAND, "PORSCHE");
		COMPLICATION_NAMES.put(BATTERY_PERCENT, "BATTERY_PERCENT");
		COMPLICATION_NAMES.put(WIND_DIRECTION_NAUTICAL, "WIND_DIRECTION_NAUTICAL");
		COMPLICATION_NAMES.put(BODY_CLOCK, "BODY_CLOCK");
		COMPLICATION_NAMES.put(JET_LAG_GUIDANCE, "JET_LAG_GUIDANCE");
		COMPLICATION_NAMES.put(VIRTUAL_HIKE_PROGRESS, "VIRTUAL_HIKE_PROGRESS");
		COMPLICATION_NAMES.put(SUGGESTED_WORKOUT, "SUGGESTED_WORKOUT");
		COMPLICATION_NAMES.put(GOLF_LAST_ROUND_SHOT_TOTAL, "GOLF_LAST_ROUND_SHOT_TOTAL");
		COMPLICATION_NAMES.put(GOLF_LAST_ROUND_SCORE, "GOLF_LAST_ROUND_SCORE");
		COMPLICATION_NAMES.put(ALARM, "ALARM");
		COMPLICATION_NAMES.put(METAR_WIND_ALTERNATE, "METAR_WIND_ALTERNATE");
		COMPLICATION_NAMES.put(ACUTE_LOAD, "ACUTE_LOAD");
		// This is the highest registered code. A type added after 93 needs its own put here, or
		// nameOf will return an empty string for it.
		COMPLICATION_NAMES.put(DIVE_READINESS, "DIVE_READINESS");
	}

	/**
	 * Turn a {@link ComplicationType} value into a string identifier
	 *
	 * @param value The type to get the string name of
	 * @return The String name for the {@link ComplicationType} value provided, or an empty string if unknown
	 */
	public static String nameOf(Short value) {
		// This checks for the key first so that an unknown code yields an empty string rather than
		// null. For example, nameOf((short) 7) gives "WEATHER", while nameOf((short) 94) gives "".
		// A null argument also gives "", because no null key is ever stored.
		return COMPLICATION_NAMES.containsKey(value) ?
				COMPLICATION_NAMES.get(value) : "";
	}

	/**
	 * Get the {@link ComplicationType} value corresponding to a string name.
	 *
	 * @param name The name to convert to a {@link ComplicationType}
	 * @return The corresponding {@link ComplicationType} value.
	 *         Returns INVALID if the name is unknown.
	 */
	public static Short idOf(String name) {
		// This is a linear scan over all entries, comparing names with case-sensitive
		// String.equals. HashMap iteration order is unspecified, so this relies on each stored
		// name appearing once. For example, idOf("STEPS") returns 1, but idOf("steps") matches
		// nothing. A null name never equals a stored value, so the loop falls through.
		for (Map.Entry<Short, String> entry : COMPLICATION_NAMES.entrySet()) {
			if (entry.getValue().equals(name)) {
				return entry.getKey();
			}
		}
		// Reached when no stored name matches, including a null name. It is also reached for a
		// constant identifier whose stored string differs, as with BRAND_LOGO and PARTNER_BRAND.
		return INVALID;
	}
}
