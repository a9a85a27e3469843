/*
 * Names summary periods from HOURLY to MONTHLY by codes 0 to 3, with INVALID at 255.
 */
package com.garmin.health;

public enum SummaryPeriod {
  HOURLY((short) 0),
  DAILY((short) 1),
  WEEKLY((short) 2),
  MONTHLY((short) 3),
  INVALID((short) 255);
  protected short code;
  SummaryPeriod(short code) {
    this.code = code;
  }

  public static SummaryPeriod fromCode(final Short code) {
    for(SummaryPeriod value : SummaryPeriod.values()) {
      // A null code throws NullPointerException on unboxing; an unmatched code, such as 4, ends at
      // INVALID.
      if (code == value.code) {
        return value;
      }
    }
    return INVALID;
  }

  public short getCode() {
    return code;
  }

  /**
   * Get the String representation of a given SummaryPeriod.
   *
   * @return The enum name
   */
  public static String describe(SummaryPeriod value) {return value.name();}
}
