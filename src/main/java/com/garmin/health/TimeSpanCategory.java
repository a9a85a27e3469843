/*
 * Maps short codes 0 to 4 to span categories, with INVALID at 255; fromValue returns the constant
 * whose code equals the argument, so 3 gives VERY_LONG and 9 gives INVALID.
 */
package com.garmin.health;

public enum TimeSpanCategory
{
  SHORT((short) 0),
  MEDIUM((short) 1),
  LONG((short) 2),
  VERY_LONG((short) 3),
  INFINITE((short) 4),
  INVALID((short) 255);

  protected short value;

  private TimeSpanCategory(short value)
  {
    this.value = value;
  }

  public static TimeSpanCategory fromValue(Short value)
  {
    for (TimeSpanCategory type : TimeSpanCategory.values())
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

  public static String toName(TimeSpanCategory to)
  {
    return to.name();
  }
}
