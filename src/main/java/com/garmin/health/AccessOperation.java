/*
 * Maps the three access operation codes 2, 4 and 8 to the names READ, WRITE and ERASE and back,
 * using one static HashMap that is filled when the class loads.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class AccessOperation {
	public static final short READ = 2;
	public static final short WRITE = 4;
	public static final short ERASE = 8;
	public static final short DEFAULT_CODE = InvalidValues.INVALID_SHORT;
	private static final Map<Short, String> NAMES = new HashMap();

	public static String nameOf(Short type) {
		// An unknown or null code gives an empty string rather than null.
		return NAMES.containsKey(type) ? NAMES.get(type) : "";
	}

	// Falls back to DEFAULT_CODE when no operation has the given name
	public static Short codeOf(String value) {
		for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
			if (entry.getValue().equals(value)) {
				return entry.getKey();
			}
		}

		return DEFAULT_CODE;
	}

	static {
		NAMES.put((short)2, "READ");
		NAMES.put((short)4, "WRITE");
		NAMES.put((short)8, "ERASE");
	}
}
