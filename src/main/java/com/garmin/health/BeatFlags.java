/*
 * Maps three beat-flag constants to names and back through one static HashMap filled once at class
 * load. Lookups match whole values only, so a combination such as 64 | 128 = 192 has no name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class BeatFlags {
	public static final short FILTER_STATUS = 7;
	public static final short DROPPED_BEAT = 64;
	public static final short FALLING_NOT_RISING = 128;
	public static final short DEFAULT = InvalidValues.INVALID_SHORT;
	private static final Map<Short, String> LABELS = new HashMap<>();

	static {
		LABELS.put(Short.valueOf(FILTER_STATUS), "FILTER_STATUS");
		LABELS.put(Short.valueOf(DROPPED_BEAT), "DROPPED_BEAT");
		LABELS.put(Short.valueOf(FALLING_NOT_RISING), "FALLING_NOT_RISING");
	}

	public static String nameOf(Short m) {
		if(LABELS.containsKey(m))
			return LABELS.get(m);
		else
			return "";
	}

	/**
	 * Scans the label map one entry at a time; a null or unknown name yields DEFAULT.
	 */
	public static Short valueOf(String s) {
		for(Map.Entry<Short, String> entry : LABELS.entrySet())
			if(entry.getValue().equals(s)) return entry.getKey();
		return Short.valueOf(DEFAULT);
	}
}
