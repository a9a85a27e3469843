/*
 * Maps short codes to recording policies, with INVALID (255) as the fallback for any unmatched
 * code, for example 7.
 */
package com.garmin.health;

public enum RecordingPolicy
{
  NEVER((short) 0),
  ALWAYS((short) 1),
  INVALID((short) 255);

  protected short value;

  private RecordingPolicy(short value)
  {
    this.value = value;
  }

  /**
   * value is unboxed for ==, so null throws NullPointerException.
   */
  public static RecordingPolicy fromValue(Short value)
  {
    for (RecordingPolicy type : RecordingPolicy.values())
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

  public static String toName(RecordingPolicy to)
  {
    return to.name();
  }
}
