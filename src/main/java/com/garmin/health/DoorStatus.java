/*
 * Maps door status short codes to names and back through one static map filled at class load.
 * nameOf returns an empty string for any unmapped code, null included; codeOf returns DEFAULT when
 * no name matches exactly.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class DoorStatus {
  public static final short NONE = 0;
  public static final short OPEN_DOOR = 1;
  public static final short SEALED_DOOR = 2;
  public static final short DEFAULT = InvalidValues.INVALID_SHORT;
  private static final Map<Short, String> NAMES = new HashMap<Short, String>();

  static {
    NAMES.put(NONE, "NONE");
    NAMES.put(OPEN_DOOR, "OPEN_DOOR");
    NAMES.put(SEALED_DOOR, "SEALED_DOOR");
  }

  public static String nameOf(Short value) {
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    } else {
      return "";
    }
  }

  public static Short codeOf(String name) {
    for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
      if (entry.getValue().equals(name)) return entry.getKey();
    }
    return DEFAULT;
  }
}
