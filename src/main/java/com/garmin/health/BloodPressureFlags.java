/*
 * Names the blood pressure flag constants and converts between a flag and its name through one
 * static map, filled once when the class loads. Each constant is a distinct power of two, but
 * lookups match single values only.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class BloodPressureFlags {

  public static final long FLAG_BLOOD_START = 1L;
  public static final long FLAG_BLOOD_END = 2L;
  public static final long FLAG_PRESS_SYMPTOM = 4L;
  public static final long FLAG_SELECT_CATEGORY = 8L;
  public static final long FLAG_CHECK_VALUE = 16L;

  /**
   * Default flag value.
   */
  public static final long DEFAULT_FLAG = InvalidValues.INVALID_LONG;

  private static final Map<Long, String> flagNames = new HashMap<>();

  static {
    flagNames.put(FLAG_BLOOD_START, "BLOOD_START");
    flagNames.put(FLAG_BLOOD_END, "BLOOD_END");
    flagNames.put(FLAG_PRESS_SYMPTOM, "PRESS_SYMPTOM");
    flagNames.put(FLAG_SELECT_CATEGORY, "SELECT_CATEGORY");
    flagNames.put(FLAG_CHECK_VALUE, "CHECK_VALUE");
  }

  /**
   * Returns the name for <code>flag</code> of the type
   * {@link com.garmin.health.BloodPressureFlags}.
   */
  public static String getName(final Long flag) {
    // The key must be one exact constant. A combined value such as 3 (START plus END), or null, is
    // not a key, so the result is an empty string.
    if (flagNames.containsKey(flag)) {
      return flagNames.get(flag);
    }
    return "";
  }

  /**
   * Returns the flag for a given <code>name</code> or {@link #DEFAULT_FLAG} if unknown.
   */
  public static Long lookupFlag(final String name) {
    // Linear scan using case-sensitive equals; a null or unknown name matches nothing and falls
    // through to DEFAULT_FLAG.
    for (final Map.Entry<Long, String> entry : flagNames.entrySet()) {
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return DEFAULT_FLAG;
  }
}
