/*
 * Maps short code 0 to STANDARD, 1 to REDUCE and 255 to INVALID. fromCode scans in order and gives
 * INVALID for anything else, such as 2.
 */
package com.garmin.health;

public enum PowerMode {
  STANDARD((short) 0),
  REDUCE((short) 1),
  INVALID((short) 255);

  protected short code;

  PowerMode(short value) {
    this.code = value;
  }

  public static PowerMode fromCode(Short code) {
    for (PowerMode type : PowerMode.values()) {
      if (code == type.code) {
        return type;
      }
    }

    return INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String nameOf(PowerMode typeCode) {
    return typeCode.name();
  }

}
