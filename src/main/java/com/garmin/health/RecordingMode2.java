/*
 * Maps recording mode codes 0 to 2 to constants and back.
 */
package com.garmin.health;

public enum RecordingMode2 {
  ONLY_DURING_ACTIVITIES((short)0),
  OFF((short)1),
  ON((short)2),
  INVALID((short)255);

  protected short value;

  private RecordingMode2(short value) {
    this.value = value;
  }

  public short getValue() {
    return value;
  }

  public static RecordingMode2 fromValue(Short value) {
    for (RecordingMode2 type : RecordingMode2.values()) {
      // A null argument throws NullPointerException on unboxing, and a code such as 3 matches
      // nothing and returns INVALID.
      if (value == type.getValue()) {
        return type;
      }
    }
    return INVALID;
  }

  public static String toName(RecordingMode2 type) { return type.name(); }
}
