/*
 * Names duration limit values: only INFINITE (0) has a name, and DEFAULT comes from
 * InvalidValues.INVALID_SHORT.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class DurationLimit {
  public static final short INFINITE = 0;
  public static final short DEFAULT = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> namesByValue;
  static {
    namesByValue = new HashMap<>();
    namesByValue.put(INFINITE, "INFINITE");
  }
  /**
   * Unmapped values, including DEFAULT, give an empty string rather than null.
   */
  public static String toName(Short aValue) {
    if (namesByValue.containsKey(aValue)) {
      return namesByValue.get(aValue);
    }
    return "";
  }
  /**
   * Unknown names fall back to DEFAULT.
   */
  public static Short fromName(String aName) {
    for (Map.Entry<Short, String> det : namesByValue.entrySet()) {
      if (det.getValue().equals(aName)) {
        return det.getKey();
      }
    }
    return DEFAULT;
  }
}
