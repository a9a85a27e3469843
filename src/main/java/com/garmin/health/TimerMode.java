/*
 * Maps timer mode codes to constants and back, where the codes skip 3 and 4.
 */
package com.garmin.health;

public enum TimerMode {
  OFF((short)0),
  STOP((short)1),
  CUSTOM((short)2),
  ASCEND_STOP((short)5),
  INVALID((short)255);

  protected short value;

  private TimerMode(short value) {
    this.value = value;
  }

  public short getValue() {
    return value;
  }

  public static TimerMode fromValue(Short value) {
    for (TimerMode type : TimerMode.values()) {
      // A null argument throws NullPointerException on unboxing, and a gap code such as 3 returns
      // INVALID.
      if (value == type.getValue()) {
        return type;
      }
    }
    return INVALID;
  }

  public static String toName(TimerMode type) { return type.name(); }
}
