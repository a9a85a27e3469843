/*
 * Maps the one named download capability value to its name and back through one shared map. nameOf
 * returns an empty string for any value not in the map, and valueOf returns UNKNOWN_VALUE for any
 * name not in the map.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class DownloadCapability {

  public static final short DOWNLOAD_ENABLED = 1;

  public static final short UNKNOWN_VALUE = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> VALUE_NAMES = new HashMap<>();

  static {
    VALUE_NAMES.put(DOWNLOAD_ENABLED, "DOWNLOAD_ENABLED");
  }

  public static String nameOf(Short value) {
    if (VALUE_NAMES.containsKey(value)) {
      return VALUE_NAMES.get(value);
    }

    return "";
  }

  public static Short valueOf(String name) {
    for (Map.Entry<Short, String> entry : VALUE_NAMES.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }

    // A null name also ends up here, because equals(null) is false for every stored name.
    return UNKNOWN_VALUE;
  }
}
