/*
 * Holds three pod-flag bit constants and a static name map; nameOf and valueOf translate between a
 * flag and its label.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class PodFlags {
	public static final long LOW_BAT = 1L;
	public static final long MIDSOLE = 2L;
	public static final long ANKLE = 4L;
	public static final long DEFAULT = InvalidValues.INVALID_LONG;
	private static final Map<Long, String> LABELS = new HashMap<>();

	static {
		LABELS.put(Long.valueOf(LOW_BAT), "LOW_BAT");
		LABELS.put(Long.valueOf(MIDSOLE), "MIDSOLE");
		LABELS.put(Long.valueOf(ANKLE), "ANKLE");
	}

	/**
	 * Exact-value lookup: a combined value such as MIDSOLE | ANKLE = 6 is not a key and returns
	 * "".
	 */
	public static String nameOf(Long m) {
		if(LABELS.containsKey(m))
			return LABELS.get(m);
		else
			return "";
	}

	public static Long valueOf(String s) {
		for(Map.Entry<Long, String> entry : LABELS.entrySet())
			if(entry.getValue().equals(s)) return entry.getKey();
		return Long.valueOf(DEFAULT);
	}
}
