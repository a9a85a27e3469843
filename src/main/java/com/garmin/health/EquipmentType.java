/*
 * Maps equipment type int codes to names and back, holding only ROWING_MACHINE (0). nameOf gives
 * an empty string for any other code; codeOf gives DEFAULT, an int widened from
 * InvalidValues.INVALID_SHORT, for unknown names.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class EquipmentType {
  public static final int ROWING_MACHINE = 0;
  public static final int DEFAULT = InvalidValues.INVALID_SHORT;
  private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();

  static {
    NAMES.put(ROWING_MACHINE, "ROWING_MACHINE");
  }

  public static String nameOf(Integer value) {
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    } else {
      return "";
    }
  }

  public static Integer codeOf(String name) {
    for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
      if (entry.getValue().equals(name)) return entry.getKey();
    }
    return DEFAULT;
  }
}
