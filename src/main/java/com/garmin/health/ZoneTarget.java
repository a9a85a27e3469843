/*
 * Maps short codes to zone targets and back. fromCode scans every constant and returns INVALID
 * when none has the given code.
 */
package com.garmin.health;

/**
 * enum type of Zone target values
 */
public enum ZoneTarget {
  /**
   * Codes fall in three bands: 0 and 1 for DISABLED and CUSTOM, 101 to 110 for ZONE1 to ZONE10,
   * and 201 to 210 for TARGET1 to TARGET10.
   */
  DISABLED((short) 0),
  CUSTOM((short) 1),
  ZONE1((short) 101),
  ZONE2((short) 102),
  ZONE3((short) 103),
  ZONE4((short) 104),
  ZONE5((short) 105),
  ZONE6((short) 106),
  ZONE7((short) 107),
  ZONE8((short) 108),
  ZONE9((short) 109),
  ZONE10((short) 110),
  TARGET1((short) 201),
  TARGET2((short) 202),
  TARGET3((short) 203),
  TARGET4((short) 204),
  TARGET5((short) 205),
  TARGET6((short) 206),
  TARGET7((short) 207),
  TARGET8((short) 208),
  TARGET9((short) 209),
  TARGET10((short) 210),
  INVALID((short) 255);
  protected short code;
  ZoneTarget(short code) {
    this.code = code;
  }

  public static ZoneTarget fromCode(final Short code) {
    for(ZoneTarget value : ZoneTarget.values()) {
      // A code between the bands, such as 150, matches nothing and gives INVALID, while a null
      // code throws NullPointerException on unboxing.
      if (code == value.code) {
        return value;
      }
    }
    return INVALID;
  }

  public short getCode() {
    return code;
  }

  /**
   * Get the String representation of a given ZoneTarget.
   *
   * @return The enum name
   */
  public static String describe(ZoneTarget value) {return value.name();}
}
