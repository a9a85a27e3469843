/*
 * Enumerates golf fairway results with their short codes. fromValue scans every constant and falls
 * back to INVALID (0xFF) for any code it does not find.
 */
package com.garmin.health;

/// Results of a golf hole shot.
public enum FairwayResult {
  MISSED_LEFT((short) 0x0),
  MISSED_RIGHT((short) 0x1),
  IN_FAIRWAY((short) 0x2),
  NO_FAIRWAY((short) 0x3),

  INVALID((short) 0xFF),;

  protected short value;

  FairwayResult(short value) {
    this.value = value;
  }

  public static FairwayResult fromValue(Short value) {
    for (FairwayResult item : FairwayResult.values())
    {
      // value.shortValue() unboxes the argument, so fromValue(null) throws NullPointerException
      // instead of returning INVALID.
      if (value.shortValue() == item.value)
      {
        return item;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return value;
  }

  public static String nameOf(FairwayResult fairwayResult) {
    return fairwayResult.name();
  }

}
