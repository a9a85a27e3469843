package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Each flag is a distinct bit, so several can be OR-ed into one value.
 */
public class SportFlags2 {

  /**
   * Value for the RUNNING value.
   */
  public final static short RUNNING = 1;
  /**
   * Value for the CYCLING value.
   */
  public final static short CYCLING = 2;
  /**
   * Value for the SWIMMING value.
   */
  public final static short SWIMMING = 4;
  /**
   * Value for the GYM value.
   */
  public final static short GYM = 8;
  /**
   * Value for the HR_CONFIDENCE value.
   */
  public final static short HR_CONFIDENCE = 16;
  /**
   * Value for the SDM_CAPABLE value.
   */
  public final static short SDM_CAPABLE = 32;
  /**
   * Value for the MFTR_SPECIFIC_6 value.
   */
  public final static short MFTR_SPECIFIC_6 = 64;
  /**
   * Value for the STORE_AND_FORWARD value.
   */
  public final static short STORE_AND_FORWARD = 128;

  /**
   * The default enum value.
   */
  public final static short DEFAULT_FLAG = InvalidValues.INVALID_SHORT;

  /**
   * The enum names mapped by value.
   */
  private final static Map<Short, String> NAMES = new HashMap<Short, String>();

  static {
    NAMES.put((short) 1, "RUNNING");
    NAMES.put((short) 2, "CYCLING");
    NAMES.put((short) 4, "SWIMMING");
    NAMES.put((short) 8, "GYM");
    NAMES.put((short) 16, "HR_CONFIDENCE");
    NAMES.put((short) 32, "SDM_CAPABLE");
    NAMES.put((short) 64, "MFTR_SPECIFIC_6");
    NAMES.put((short) 128, "STORE_AND_FORWARD");

  }

  /**
   * Only single flags have names; a combined value such as 3 (RUNNING | CYCLING) or an unknown one
   * returns an empty string.
   */
  public static String nameOf(Short key) {
    if (NAMES.containsKey(key)) {
      return NAMES.get(key);
    }

    return "";
  }

  /**
   * Exact, case-sensitive match; an unknown or null name returns DEFAULT_FLAG.
   */
  public static Short valueOf(String name) {
    for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return DEFAULT_FLAG;
  }
}
