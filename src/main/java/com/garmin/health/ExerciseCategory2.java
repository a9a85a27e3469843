/*
 * Maps the five exercise category ids 0 to 4 to their upper-case names and back; a lookup that
 * fails gives "" for a name or UNKNOWN for an id.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ExerciseCategory2 {
  public static final short BENCH_PRESS = 0;

  public static final short OVERHEAD_PRESS = 1;

  public static final short SQUAT = 2;

  public static final short DEADLIFT = 3;

  public static final short ROW = 4;

  /**
   * UNKNOWN has no entry in NAMES_BY_ID, so getName(UNKNOWN) returns "".
   */
  public static final short UNKNOWN = InvalidValues.INVALID_SHORT;

  private static final Map<Short, String> NAMES_BY_ID = new HashMap<Short, String>();

  static {
    NAMES_BY_ID.put((short) 0, "BENCH_PRESS");
    NAMES_BY_ID.put((short) 1, "OVERHEAD_PRESS");
    NAMES_BY_ID.put((short) 2, "SQUAT");
    NAMES_BY_ID.put((short) 3, "DEADLIFT");
    NAMES_BY_ID.put((short) 4, "ROW");
  }

  public static String getName(Short id) {
    // A null or unmapped id fails containsKey and falls through to the empty string.
    if (NAMES_BY_ID.containsKey(id))
      return NAMES_BY_ID.get(id);
    return "";
  }

  public static Short getId(String name) {
    // Linear scan with a case-sensitive match, so "squat" or a null name finds nothing and returns
    // UNKNOWN.
    for (Map.Entry<Short, String> entry : NAMES_BY_ID.entrySet()) {
      if (entry.getValue().equals(name))
        return entry.getKey();
    }
    return UNKNOWN;
  }
}
