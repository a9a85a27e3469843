/*
 * Defines single-bit flag constants 1, 2, 4 and 8, with name lookup in both directions through one
 * static map. DEFAULT is InvalidValues.INVALID_SHORT and has no name of its own.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class StateFlags {

  // Values
  public static final  short NONE = (short) 1;
  public static final  short INITIAL = (short) 2;
  public static final  short CONFIG = (short) 4;
  public static final  short REQUIRED = (short) 8;
  public static final  short DEFAULT = InvalidValues.INVALID_SHORT;

  private static final  Map<Short, String> NAMES = new HashMap<>();

  static {
    NAMES.put(NONE, "NONE");
    NAMES.put(INITIAL, "INITIAL");
    NAMES.put(CONFIG, "CONFIG");
    NAMES.put(REQUIRED, "REQUIRED");
  }

  public static String getName(Short value) {
    // Only single registered values have names, so DEFAULT, null or a combination such as 6
    // (INITIAL plus CONFIG) returns "".
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    }
    return "";
  }

  public static Short valueOf(String name) {
    // This is a linear scan of four entries, and an unknown or null name returns DEFAULT.
    for (Map.Entry<Short, String> entry: NAMES.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return DEFAULT;
  }
}
