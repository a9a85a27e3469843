/*
 * Maps the two enable-state codes, 0 and 1, to their names and back. nameOf returns an empty
 * string for any code not in the map, and fromName returns DEFAULT_VALUE for any unknown name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class EnableState {
  public static final short DISABLED = 0;
  public static final short ENABLED = 1;
  public static final short DEFAULT_VALUE = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> NAMES = new HashMap<>();

  static {
    NAMES.put((short) 0x0, "DISABLED");
    NAMES.put((short) 0x1, "ENABLED");
  }

  public static String nameOf(Short value) {
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    }
    return "";
  }

  public static Short fromName(String name) {
    for (Map.Entry<Short, String> entry : NAMES.entrySet())
    {
      // Calling equals on the stored name means a null argument simply matches nothing and falls
      // through to DEFAULT_VALUE.
      if (entry.getValue().equals(name))
      {
        return entry.getKey();
      }
    }
    return DEFAULT_VALUE;
  }
}
