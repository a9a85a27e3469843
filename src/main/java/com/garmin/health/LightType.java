/*
 * Maps light type short codes to enum constants and back, with INVALID for codes outside the list.
 */
package com.garmin.health;

public enum LightType {
  HEADLIGHT((short)0),
  RESERVED_0((short)1),
  TAILLIGHT((short)2),
  SIGNAL_LIGHT_CONFIGURABLE((short)3),
  SIGNAL_LIGHT_LEFT((short)4),
  SIGNAL_LIGHT_RIGHT((short)5),
  RESERVED_1((short)6),
  OTHER((short)7),
  INVALID((short)255);

  protected short value;

  private LightType(short value) {
    this.value = value;
  }

  public short getValue() {
    return value;
  }

  public static LightType fromValue(Short value) {
    for (LightType type : LightType.values()) {
      // Unboxing the Short means a null argument throws NullPointerException, and an unlisted code
      // such as 8 falls through to INVALID.
      if (value == type.getValue()) {
        return type;
      }
    }
    return INVALID;
  }

  public static String toName(LightType type) { return type.name(); }
}
