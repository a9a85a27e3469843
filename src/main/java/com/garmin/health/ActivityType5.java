/*
 * fromValue returns the first constant with an equal code, for example (short) 4 gives SLEEP;
 * getValue returns the code, and toName the constant's name, such as "SLEEP".
 */
package com.garmin.health;

/**
 * Each kind carries its raw code; codes outside 0 to 5 decode as INVALID, whose code is 255.
 */
public enum ActivityType5
{
  ACTIVITY((short) 0),
  MOVE_IQ((short) 1),
  NAP((short) 2),
  RECOVERY((short) 3),
  SLEEP((short) 4),
  STRESS((short) 5),
  INVALID((short) 255);

  protected short value;

  private ActivityType5(short value)
  {
    this.value = value;
  }

  public static ActivityType5 fromValue(Short value)
  {
    // A null argument throws a NullPointerException on unboxing instead of returning INVALID.
    for (ActivityType5 type : ActivityType5.values())
    {
      if (value == type.value)
      {
        return type;
      }
    }

    return INVALID;
  }

  public short getValue()
  {
    return value;
  }

  public static String toName(ActivityType5 to)
  {
    // A null argument throws NullPointerException here.
    return to.name();
  }
}
