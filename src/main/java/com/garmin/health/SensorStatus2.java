/*
 * Packs a sensor status byte into four two-bit groups: use in bits 0–1, system in 2–3, battery in
 * 4–5 and location in 6–7. Each mask selects one group. For example, with 0x51, applying USE_MASK
 * gives 0x1 (USE_ACTIVE), SYSTEM_MASK gives 0x0 (SYSTEM_OK), BATTERY_MASK gives 0x10
 * (BATTERY_GOOD) and LOCATION_MASK gives 0x40 (LOCATION_MIDSOLE). nameOf names only single codes,
 * so nameOf(0x51) returns "".
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SensorStatus2 {
  public static final short USE_MASK = 0x3;
  public static final short USE_INACTIVE = 0x0;
  public static final short USE_ACTIVE = 0x1;
  public static final short SYSTEM_MASK = 0xc;
  public static final short SYSTEM_OK = 0x0;
  public static final short SYSTEM_ERROR = 0x4;
  public static final short SYSTEM_WARNING = 0x8;
  public static final short BATTERY_MASK = 0x30;
  public static final short BATTERY_NONE = 0x0;
  public static final short BATTERY_GOOD = 0x10;
  public static final short BATTERY_OK = 0x20;
  /**
   * BATTERY_MASK_ALT holds the same value as BATTERY_MASK (0x30), and LOCATION_MASK_ALT the same
   * as LOCATION_MASK (0xc0); neither has its own entry in NAMES.
   */
  public static final short BATTERY_MASK_ALT = 0x30;
  public static final short LOCATION_MASK = 0xc0;
  public static final short LOCATION_NONE = 0x0;
  public static final short LOCATION_MIDSOLE = 0x40;
  public static final short LOCATION_CHEST = 0x80;
  public static final short LOCATION_MASK_ALT = 0xc0;
  public static final short DEFAULT_VALUE = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> NAMES = new HashMap<>();

  static {
    // USE_INACTIVE, SYSTEM_OK, BATTERY_NONE and LOCATION_NONE all equal 0x0, but only USE_INACTIVE
    // is stored under that key. So nameOf(0) returns "USE_INACTIVE", and fromName("SYSTEM_OK")
    // returns DEFAULT_VALUE.
    NAMES.put((short) 0x3, "USE_MASK");
    NAMES.put((short) 0x0, "USE_INACTIVE");
    NAMES.put((short) 0x1, "USE_ACTIVE");
    NAMES.put((short) 0xc, "SYSTEM_MASK");
    NAMES.put((short) 0x4, "SYSTEM_ERROR");
    NAMES.put((short) 0x8, "SYSTEM_WARNING");
    NAMES.put((short) 0x30, "BATTERY_MASK");
    NAMES.put((short) 0x10, "BATTERY_GOOD");
    NAMES.put((short) 0x20, "BATTERY_OK");
    NAMES.put((short) 0xc0, "LOCATION_MASK");
    NAMES.put((short) 0x40, "LOCATION_MIDSOLE");
    NAMES.put((short) 0x80, "LOCATION_CHEST");
  }

  public static String nameOf(Short value) {
    if (NAMES.containsKey(value)) {
      return NAMES.get(value);
    }
    return "";
  }

  /**
   * The scan order of a HashMap is unspecified, but each stored name is distinct, so at most one
   * entry can match.
   */
  public static Short fromName(String name) {
    for (Map.Entry<Short, String> entry : NAMES.entrySet())
    {
      if (entry.getValue().equals(name))
      {
        return entry.getKey();
      }
    }
    return DEFAULT_VALUE;
  }
}
