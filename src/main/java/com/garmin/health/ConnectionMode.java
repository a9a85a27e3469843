/*
 * Holds connection mode codes 0 to 3 as short constants with a static name table for translating
 * between codes and names; misses fall back to an empty name or DEFAULT_VALUE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ConnectionMode
{

	public static final short STANDALONE = 0;
	public static final short PND = 1;
	public static final short ELOG = 2;
	public static final short PND_IGNORE = 3;
	public static final short DEFAULT_VALUE = InvalidValues.INVALID_SHORT;


	private static final Map<Short, String> NAMES_BY_VALUE = new HashMap<Short, String>();

	static
	{
		NAMES_BY_VALUE.put(STANDALONE, "STANDALONE");
		NAMES_BY_VALUE.put(PND, "PND");
		NAMES_BY_VALUE.put(ELOG, "ELOG");
		NAMES_BY_VALUE.put(PND_IGNORE, "PND_IGNORE");
	}

	public static String toName(
		Short value)
	{
		// A null or unknown code, such as 4, returns an empty string.
		if (NAMES_BY_VALUE.containsKey(value))
		{
			return NAMES_BY_VALUE.get(value);
		}
		return "";
	}

	public static Short fromName(
		String name)
	{
		for (Map.Entry<Short, String> entry : NAMES_BY_VALUE.entrySet())
		{
			// A null name never equals a stored name, so DEFAULT_VALUE is returned.
			if (entry.getValue().equals(name))
			{
				return entry.getKey();
			}
		}
		return DEFAULT_VALUE;
	}

}
