package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * State shall be used to control some feature.
 */
public class EnableState2 {
  /**
   * Any value other than DISABLE or ENABLE has no name. getName returns an empty string for it,
   * and null also gives an empty string.
   */
  public static final short DISABLE = (short)0;
  public static final short ENABLE = (short)1;
  public static final short INVALID = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> stateNames = new HashMap<>();

  static {
    stateNames.put(DISABLE, "DISABLE");
    stateNames.put(ENABLE, "ENABLE");
  }

  public static String getName(Short enableStateValue) {
    String outName = "";
    if (stateNames.containsKey(enableStateValue)) {
      outName = stateNames.get(enableStateValue);
    }
    return outName;
  }

  /**
   * Get number corresponding to this EnableState name
   *
   * @param name EnableState name
   * @return EnableState value
   */
  public static Short fromName(String name) {
    // A name is matched exactly and is case-sensitive. An unknown or null name gives INVALID,
    // never null.
    for (Map.Entry<Short, String> enableStateEntry : stateNames.entrySet()) {
      if (enableStateEntry.getValue().equals(name)) {
        return enableStateEntry.getKey();
      }
    }
    return INVALID;
  }
}
