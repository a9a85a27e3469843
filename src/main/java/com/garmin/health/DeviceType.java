/*
 * Maps device kinds to short codes. Lookup scans values() and falls back to INVALID.
 */
package com.garmin.health;

public enum DeviceType {
  GARMIN((short) 1),
  BIRDS_EYE((short) 2),
  CUSTOM((short) 3),
  INVALID((short) 255);

  protected short code;

  private DeviceType(short code) {
    this.code = code;
  }

  public static DeviceType fromCode(Short code) {
    for (DeviceType type : DeviceType.values()) {
      // Unboxes code, so a null argument throws NullPointerException.
      if (code == type.code) {
        return type;
      }
    }

    return DeviceType.INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String nameOf(DeviceType type) {
    return type.name();
  }
}
