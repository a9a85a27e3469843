/*
 * Maps five byte source-type constants to names and back through a static HashMap filled at class
 * load; nameOf gives "" and valueOf gives DEFAULT when no entry matches.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SourceType2 {
	public static final byte MEASURED = 1;
	public static final byte MODELED = 2;
	public static final byte ADJUSTED = 3;
	/**
	 * RESET and NOT_AVAILABLE sit at 125 and 126, apart from the 1–3 run.
	 */
	public static final byte RESET = 125;
	public static final byte NOT_AVAILABLE = 126;
	public static final byte DEFAULT = InvalidValues.INVALID_BYTE;
	private static final Map<Byte, String> LABELS = new HashMap<>();

	static {
		LABELS.put(Byte.valueOf(MEASURED), "MEASURED");
		LABELS.put(Byte.valueOf(MODELED), "MODELED");
		LABELS.put(Byte.valueOf(ADJUSTED), "ADJUSTED");
		LABELS.put(Byte.valueOf(RESET), "RESET");
		LABELS.put(Byte.valueOf(NOT_AVAILABLE), "NOT_AVAILABLE");
	}

	public static String nameOf(Byte m) {
		if(LABELS.containsKey(m))
			return LABELS.get(m);
		else
			return "";
	}

	/**
	 * Compares each label with equals, so lookups are case-sensitive: "measured" returns DEFAULT.
	 */
	public static Byte valueOf(String s) {
		for(Map.Entry<Byte, String> entry : LABELS.entrySet())
			if(entry.getValue().equals(s)) return entry.getKey();
		return Byte.valueOf(DEFAULT);
	}
}
