/*
 * Maps speed levels NONE, SLOW, MEDIUM and FAST to codes 0 to 3; fromValue scans for a matching
 * code and returns INVALID otherwise, for example for 4.
 */
package com.garmin.health;

public enum  SpeedLevel2 {
  NONE((short)0),
  SLOW((short)1),
  MEDIUM((short)2),
  FAST((short)3),
  INVALID((short)255);

  protected short value;

  SpeedLevel2(short value) {
    this.value = value;
  }
  public static SpeedLevel2 fromValue(Short value) {
    for (SpeedLevel2 type : values()) {
      if (value == type.value) {
        return type;
      }
    }

    return INVALID;
  }
  public short getValue() {
    return this.value;
  }
  public static String nameOf(SpeedLevel2 value) {
    return value.name();
  }
}
