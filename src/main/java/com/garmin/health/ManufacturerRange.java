/*
 * Names the bounds of the manufacturer range, 65280 to 65534, and converts between those bounds
 * and their names.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ManufacturerRange {
  public static final int MFG_RANGE_MIN = 65280;
  public static final int MFG_RANGE_MAX = 65534;
  public static final int DEFAULT = InvalidValues.INVALID_INT;

  private static final Map<Integer, String> namesByValue;
  static {
    namesByValue = new HashMap<>();
    namesByValue.put(MFG_RANGE_MIN, "MFG_RANGE_MIN");
    namesByValue.put(MFG_RANGE_MAX, "MFG_RANGE_MAX");
  }
  /**
   * Only the two bounds have names, so a value inside the range, such as 65300, returns an empty
   * string.
   */
  public static String toName(Integer aValue) {
    if (namesByValue.containsKey(aValue)) {
      return namesByValue.get(aValue);
    }
    return "";
  }
  /**
   * An unknown name returns DEFAULT.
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
