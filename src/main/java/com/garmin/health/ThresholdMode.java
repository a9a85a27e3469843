/*
 * Pairs each threshold mode with its code. getValue returns the code and fromValue reverses it,
 * giving INVALID for unknown codes such as 2 and throwing NullPointerException on a null Short.
 */
package com.garmin.health;

/**
 *     The mode used for a power zone or hr zone.
 *
 */
public enum ThresholdMode {
  CUSTOM((short) 0),
  PERCENT_FTP((short) 1),
  INVALID((short) 255),
  ;

  protected short value;

  private ThresholdMode(short value) {
    this.value = value;
  }

  public static ThresholdMode fromValue(Short value) {
    for (ThresholdMode f : values()) {
      if (value == f.value) {
        return f;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String toName(ThresholdMode value) {
    return value.name();
  }
}
