/*
 * Maps language codes to names and back using one static map filled at class load. Each code is a
 * distinct power of two, yet nameOf matches exact keys only, so a combined value such as 3 (DUTCH
 * plus FINNISH) returns an empty string, as does null.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class Language {
  public static final short DUTCH = 1;
  public static final short FINNISH = 2;
  public static final short GREEK = 4;
  public static final short HUNGARIAN = 8;
  public static final short NORWEGIAN = 16;
  public static final short POLISH = 32;
  public static final short PORTUGUESE = 64;
  public static final short SLOVAKIAN = 128;
  public static final short DEFAULT = InvalidValues.INVALID_SHORT;
  private static final Map<Short, String> NAMES = new HashMap<Short, String>();

  static {
    NAMES.put(DUTCH, "DUTCH");
    NAMES.put(FINNISH, "FINNISH");
    NAMES.put(GREEK, "GREEK");
    NAMES.put(HUNGARIAN, "HUNGARIAN");
    NAMES.put(NORWEGIAN, "NORWEGIAN");
    NAMES.put(POLISH, "POLISH");
    NAMES.put(PORTUGUESE, "PORTUGUESE");
    NAMES.put(SLOVAKIAN, "SLOVAKIAN");
  }

  public static String nameOf(Short value) {
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    } else {
      return "";
    }
  }

  /**
   * Linear scan over the eight entries; names are unique, so map order cannot change the result,
   * and no match yields DEFAULT.
   */
  public static Short codeOf(String name) {
    for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
      if (entry.getValue().equals(name)) return entry.getKey();
    }
    return DEFAULT;
  }
}
