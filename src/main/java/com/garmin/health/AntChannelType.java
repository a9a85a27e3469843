/*
 * Holds ANT channel type codes as short constants, stepping by 16 from 0 to 80, with a static name
 * table for translating codes to names and back.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class AntChannelType
{

	public static final short BIDIRECTIONAL_SLAVE = 0;
	public static final short BIDIRECTIONAL_MASTER = 16;
	public static final short SHARED_BIDIRECTIONAL_SLAVE = 32;
	public static final short SHARED_BIDIRECTIONAL_MASTER = 48;
	public static final short SLAVE_RECEIVE_ONLY = 64;
	public static final short MASTER_TRANSMIT_ONLY = 80;
	public static final short DEFAULT_VALUE = InvalidValues.INVALID_SHORT;


	private static final Map<Short, String> NAMES_BY_VALUE = new HashMap<Short, String>();

	static
	{
		NAMES_BY_VALUE.put(BIDIRECTIONAL_SLAVE, "BIDIRECTIONAL_SLAVE");
		NAMES_BY_VALUE.put(BIDIRECTIONAL_MASTER, "BIDIRECTIONAL_MASTER");
		NAMES_BY_VALUE.put(SHARED_BIDIRECTIONAL_SLAVE, "SHARED_BIDIRECTIONAL_SLAVE");
		NAMES_BY_VALUE.put(SHARED_BIDIRECTIONAL_MASTER, "SHARED_BIDIRECTIONAL_MASTER");
		NAMES_BY_VALUE.put(SLAVE_RECEIVE_ONLY, "SLAVE_RECEIVE_ONLY");
		NAMES_BY_VALUE.put(MASTER_TRANSMIT_ONLY, "MASTER_TRANSMIT_ONLY");
	}

	public static String toName(
		Short value)
	{
		// A null or unknown code, such as 17, misses the table, so an empty string is returned.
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
			// Scans all six entries; a null or unknown name matches none of them, so DEFAULT_VALUE
			// is returned instead of null.
			if (entry.getValue().equals(name))
			{
				return entry.getKey();
			}
		}
		return DEFAULT_VALUE;
	}

}
