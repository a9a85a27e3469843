/*
 * Names sport type codes BIKE 0, RIDE 1 and SPRINT 2, converting between code and name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class SportType2 {
  public static final int BIKE = 0;
  public static final int RIDE = 1;
  public static final int SPRINT = 2;
  public static final int DEFAULT = InvalidValues.INVALID_INT;

  private static final Map<Integer, String> namesByValue;
  static {
    namesByValue = new HashMap<>();
    namesByValue.put(BIKE, "BIKE");
    namesByValue.put(RIDE, "RIDE");
    namesByValue.put(SPRINT, "SPRINT");
  }
  /**
   * Codes other than 0, 1 and 2 map to an empty string rather than null.
   */
  public static String toName(Integer aValue) {
    if (namesByValue.containsKey(aValue)) {
      return namesByValue.get(aValue);
    }
    return "";
  }
  /**
   * Loops over the three entries and compares names exactly; if nothing matches, it returns
   * DEFAULT.
   */
  public static Integer fromName(String aName) {
    for (Map.Entry<Integer, String> det : namesByValue.entrySet()) {
      if (det.getValue().equals(aName)) {
        return det.getKey();
      }
    }
    return DEFAULT;
  }
}
