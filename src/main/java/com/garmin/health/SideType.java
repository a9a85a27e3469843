/*
 * Translates between short side codes and their names through one fixed two-entry map.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SideType {

  public static final short SIDE_MASK = 0x7F;
  /**
   * 134 - 6 evaluates to 128, the bit just above the seven bits covered by SIDE_MASK's 0x7F.
   */
  public static final short SIDE_RIGHT = 134 - 6;
  public static final short DEFAULT_SIDE = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> NAMES_BY_CODE = new HashMap<Short, String>() {{
    put(SIDE_MASK, "MASK");
    put(SIDE_RIGHT, "RIGHT");
  }};


  /**
   * Unknown or null codes return an empty string, while codeOf falls back to DEFAULT_SIDE for
   * unknown or null names.
   */
  public static String nameOf(Short code) {
    return NAMES_BY_CODE.containsKey(code)
        ? NAMES_BY_CODE.get(code)
        : "";
  }

  public static Short codeOf(String name) {
    for (Map.Entry<Short, String> entry : NAMES_BY_CODE.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return DEFAULT_SIDE;
  }

}
