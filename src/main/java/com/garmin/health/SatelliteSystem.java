/*
 * Bit-flag codes for satellite systems, each a distinct power of two so several can share one
 * long. NAMES holds only single flags, so nameOf(0x3L), GPS combined with GLONASS, returns "".
 * fromName needs the exact stored string and returns DEFAULT_VALUE for any name not found.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SatelliteSystem {
  public static final long GPS = 0x1;
  public static final long GLONASS = 0x2;
  public static final long GALILEO = 0x4;
  public static final long QZSS = 0x8;
  public static final long BEIDOU = 0x10;
  public static final long DEFAULT_VALUE = InvalidValues.INVALID_LONG;

  private static final Map<Long, String> NAMES = new HashMap<>();

  static {
    NAMES.put(0x1L, "GPS");
    NAMES.put(0x2L, "GLONESS");
    NAMES.put(0x4L, "GALILEO");
    NAMES.put(0x8L, "QZSS");
    NAMES.put(0x10L, "BEIDOU");
  }

  public static String nameOf(Long value) {
    // A null argument is not a key in the HashMap, so nameOf(null) returns "".
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    }
    return "";
  }

  public static Long fromName(String name) {
    for (Map.Entry<Long, String> entry : NAMES.entrySet())
    {
      if (entry.getValue().equals(name))
      {
        return entry.getKey();
      }
    }
    return DEFAULT_VALUE;
  }
}
