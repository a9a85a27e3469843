/*
 * Maps backlight level codes 0 to 13, plus 255 for INVALID, to enum constants and back through
 * getValue.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public enum BacklightLevel {
  ULTRA_LOW((short) 0),
  LOW((short) 1),
  MEDIUM((short) 2),
  HIGH((short) 3),
  NV_LOW((short) 4),
  NV_MEDIUM((short) 5),
  NV_HIGH((short) 6),
  ULED_4((short) 7),
  ULED_5((short) 8),
  ULED_6((short) 9),
  ULED_7((short) 10),
  ULED_8((short) 11),
  ULED_9((short) 12),
  ULED_10((short) 13),
  INVALID((short) 255);
  protected short value;
  BacklightLevel(short value) {
    this.value = value;
  }
  /**
   * Scans every constant for a matching code, so any other code, such as 14, yields INVALID. The
   * argument is unboxed and must not be null.
   */
  public static BacklightLevel fromValue(Short value) {
    for (BacklightLevel t : values()) {
      if ((short) value == t.value) {
        return t;
      }
    }
    return INVALID;
  }
  public short getValue() {
    return this.value;
  }
  public static String toName(BacklightLevel aValue) {
    return aValue.name();
  }
}
