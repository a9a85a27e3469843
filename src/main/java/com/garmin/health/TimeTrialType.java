/*
 * Maps integer time-trial type codes to their constant names and back, using one lookup table
 * filled once at class initialization.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class TimeTrialType {
  public static final int FASTEST_DISTANCE = 0;
  public static final int FARTHEST_TIME = 1;
  public static final int ASCENT_OVER_TIME = 2;
  public static final int POWER_OVER_TIME = 3;
  public static final int POWER_CURVE = 4;
  public static final int DEFAULT_TYPE = InvalidValues.INVALID_SHORT;
  private static final Map<Integer, String> NAMES_BY_VALUE = new HashMap<>();

  public static String toName(Integer value) {
    // Unknown or null values give an empty string.
    if (NAMES_BY_VALUE.containsKey(value)) return NAMES_BY_VALUE.get(value);
    return "";
  }

  public static Integer fromName(String name) {
    // Linear scan over the five entries; an unmatched or null name returns DEFAULT_TYPE.
    for (Map.Entry<Integer, String> entry : NAMES_BY_VALUE.entrySet())
      if (entry.getValue().equals(name)) return entry.getKey();
    return DEFAULT_TYPE;
  }

  static {
    // The keys repeat the constant values above.
    NAMES_BY_VALUE.put(0, "FASTEST_DISTANCE");
    NAMES_BY_VALUE.put(1, "FARTHEST_TIME");
    NAMES_BY_VALUE.put(2, "ASCENT_OVER_TIME");
    NAMES_BY_VALUE.put(3, "POWER_OVER_TIME");
    NAMES_BY_VALUE.put(4, "POWER_CURVE");
  }
}
