/*
 * Short codes for recording modes with a two-way lookup: nameOf and valueOf map between 1 and 2
 * and their names.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class RecordingMode {
  public static final short ALWAYS_ON = 1;
  public static final short ON_DEMAND = 2;
  public static final short DEFAULT = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> namesByValue = new HashMap<>();

  static {
    namesByValue.put((short) 1, "ALWAYS_ON");
    namesByValue.put((short) 2, "ON_DEMAND");
  }

  /**
   * Unknown or null codes, including DEFAULT, map to an empty string.
   */
  public static String nameOf(Short type) {
    return namesByValue.containsKey(type) ? namesByValue.get(type) : "";
  }

  public static Short valueOf(String name) {
    for (Map.Entry<Short, String> entry : namesByValue.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    // Unmatched names fall back to DEFAULT, which has no entry in the map; matching is
    // case-sensitive.
    return DEFAULT;
  }
}
