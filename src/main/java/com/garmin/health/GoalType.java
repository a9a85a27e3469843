/*
 * Names goal type codes, with PERCENTAGE as 1 and DURATION as 2, and converts between codes and
 * names in both directions.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class GoalType {
  public static final short PERCENTAGE = 1;
  public static final short DURATION = 2;
  public static final short DEFAULT = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> namesByValue;
  static {
    namesByValue = new HashMap<>();
    namesByValue.put(PERCENTAGE, "PERCENTAGE");
    namesByValue.put(DURATION, "DURATION");
  }
  /**
   * Any code other than 1 or 2 maps to an empty string.
   */
  public static String toName(Short aValue) {
    if (namesByValue.containsKey(aValue)) {
      return namesByValue.get(aValue);
    }
    return "";
  }
  /**
   * Compares names exactly and case-sensitively; any other name returns DEFAULT.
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
