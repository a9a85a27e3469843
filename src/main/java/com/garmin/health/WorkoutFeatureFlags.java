/*
 * Names six single-bit workout feature flags and converts between each flag and its name through
 * one static map; DEFAULT_FLAG is returned for an unknown name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class WorkoutFeatureFlags
{
  public static final long LAP_FLAG        = 0b1;
  public static final long PACE_SPEED_FLAG = 0b10;
  public static final long HEART_RATE_FLAG = 0b100;
  public static final long POWER_FLAG      = 0b1000;
  public static final long NAVIGATION_FLAG = 0b10000;
  public static final long CADENCE_FLAG    = 0b100000;
  public static final long DEFAULT_FLAG    = InvalidValues.INVALID_LONG;

  private static final Map<Long, String> namesByFlag = new HashMap<Long, String>();

  static {
    namesByFlag.put(LAP_FLAG, "LAP");
    namesByFlag.put(PACE_SPEED_FLAG, "PACE_SPEED");
    namesByFlag.put(HEART_RATE_FLAG, "HEART_RATE");
    namesByFlag.put(POWER_FLAG, "POWER");
    namesByFlag.put(NAVIGATION_FLAG, "NAVIGATION");
    namesByFlag.put(CADENCE_FLAG, "CADENCE");
  }

  /**
   * Only whole keys match, so a combined mask such as 0b11, or null, returns an empty string
   * rather than several names.
   */
  public static String getName(Long flag) {
    if (namesByFlag.containsKey(flag)) {
      return namesByFlag.get(flag);
    }
    return "";
  }

  public static Long getFlag(String name) {
    for (Map.Entry<Long, String> entry : namesByFlag.entrySet())
    {
      // The match is exact and case-sensitive; a null or unknown name falls through to
      // DEFAULT_FLAG.
      if (entry.getValue().equals(name)) {
        return entry.getKey();
      }
    }
    return DEFAULT_FLAG;
  }
}
