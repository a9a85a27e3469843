/*
 * Maps monitoring type codes to constants. fromValue scans values() for a matching code and
 * returns INVALID for unknown codes such as 6; a null Short throws NullPointerException when it is
 * unboxed.
 */
package com.garmin.health;

public enum MonitoringType {
  SD((short) 0),
  SC((short) 1),
  CD((short) 2),
  ASDM((short) 3),
  CORE((short) 4),
  INTERPOLATED((short) 5),
  INVALID((short) 255),
  ;

  protected short value;

  private MonitoringType(short value) {
    this.value = value;
  }

  public static MonitoringType fromValue(Short value) {
    for (MonitoringType f : values()) {
      if (value == f.value) {
        return f;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String toName(MonitoringType value) {
    return value.name();
  }
}
