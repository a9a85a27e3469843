/*
 * Enumerates goal types with short codes 0 to 8, plus INVALID at 255; fromValue returns the
 * matching constant or INVALID.
 */
package com.garmin.health;

public enum GoalType5 {

	TIME((short) 0),
	DISTANCE((short) 1),
	CALORIES((short) 2),
	ASCENT((short) 3),
	DESCENT((short) 4),
	REPS((short) 5),
	NUTRITION((short) 6),
	HYDRATION((short) 7),
	SWIM_PACING((short) 8),
	INVALID((short) 255); //an integer value that is not internally defined

	protected short value;

	GoalType5(short value) {
		this.value = value;
	}

	public static GoalType5 fromValue(Short value)
	{
		for (GoalType5 type : values()) {
			// Unboxes the argument, so null throws NullPointerException; a code such as 9 matches
			// nothing and gives INVALID.
			if (type.value == value) {
				return type;
			}
		}

		return INVALID;
	}

	public short getValue() { return this.value; }

	public static String toLabel(GoalType5 type)
	{
		return type.name();
	}

}
