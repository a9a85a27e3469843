/*
 * Maps short codes 0 to 2 to monitoring modes and 255 to INVALID. fromCode returns INVALID for any
 * other code, such as 9, and a null code fails when it is unboxed.
 */
package com.garmin.health;

public enum MonitoringMode {
  ALWAYS_ON((short) 0),
  ON_DEMAND((short) 1),
  UNKNOWN((short) 2),
  INVALID((short) 255);

  protected short code;

  MonitoringMode(short value) {
    this.code = value;
  }

  public static MonitoringMode fromCode(Short code) {
    for (MonitoringMode type : MonitoringMode.values()) {
      if (code == type.code) {
        return type;
      }
    }

    return INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String nameOf(MonitoringMode typeCode) {
    return typeCode.name();
  }

}
