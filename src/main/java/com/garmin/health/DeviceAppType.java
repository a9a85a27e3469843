package com.garmin.health;

/**
 * The type of application.
 */
public enum DeviceAppType {
  /**
   * Indicates a dive application.
   */
  DIVE_APP((short) 0),

  /**
   * Indicates a watch application.
   */
  WATCH((short) 1),
  /**
   * Invalid application.
   */
  INVALID((short) 255);

  protected short value;

  DeviceAppType(short value) {
    this.value = value;
  }

  /**
   * A null argument throws NullPointerException when it is unboxed. Unknown values map to INVALID.
   */
  public static DeviceAppType fromValue(Short value) {
    for (DeviceAppType e: values()) {
      if (value == e.value) {
        return e;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return value;
  }

  public static String nameOf(DeviceAppType e) {
    return e.name();
  }
}
