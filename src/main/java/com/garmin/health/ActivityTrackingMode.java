/*
 * Enumerates activity tracking modes with short codes 0 to 2; fromValue maps a code back to its
 * constant and returns INVALID for any code it does not know.
 */
package com.garmin.health;

public enum ActivityTrackingMode {

	OFF((short) 0),
	WORKOUTS_ONLY((short) 1),
	ALWAYS((short) 2),
	INVALID((short) 255); //an integer value that is not internally defined

	protected short value;

	ActivityTrackingMode(short value) {
		this.value = value;
	}

	public static ActivityTrackingMode fromValue(Short value)
	{
		for (ActivityTrackingMode type : values()) {
			// Comparing unboxes the argument, so a null Short throws NullPointerException; a code
			// such as 3 matches nothing and yields INVALID.
			if (type.value == value) {
				return type;
			}
		}

		return INVALID;
	}

	public short getValue() { return this.value; }

	public static String toLabel(ActivityTrackingMode type)
	{
		return type.name();
	}

}
