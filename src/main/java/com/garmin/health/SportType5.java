/*
 * Ties sport codes 0 through 8 to named constants, with 255 as INVALID. fromValue loops over
 * values() in declaration order and falls back to INVALID for any code that is not listed, so 9
 * and 255 both give INVALID.
 */
package com.garmin.health;

public enum SportType5 {
  RUN((short) 0),
  BIKE((short) 1),
  SNOWBOARD((short) 2),
  SKI((short) 3),
  SAIL((short) 4),
  ROW((short) 5),
  SWIM((short) 6),
  CLIMB((short) 7),
  OTHER((short) 8),
  INVALID((short) 255),
  ;

  protected short value;

  private SportType5(short value) {
    this.value = value;
  }

  public static SportType5 fromValue(Short value) {
    for (SportType5 f : values()) {
      if (value == f.value) {
        return f;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String toName(SportType5 value) {
    return value.name();
  }
}
