/*
 * Maps priority levels to short codes. fromCode scans values() and returns INVALID for any code
 * not listed.
 */
package com.garmin.health;

public enum PriorityLevel {
  AUTO((short) 0),
  HIGH((short) 1),
  LOW((short) 2),
  MEDIUM((short) 3),
  INVALID((short) 255);

  protected short code;

  private PriorityLevel(short code) {
    this.code = code;
  }

  public static PriorityLevel fromCode(Short code) {
    for (PriorityLevel type : PriorityLevel.values()) {
      // Unboxes code, so null throws NullPointerException. Codes equal ordinals except for
      // INVALID, whose code is 255.
      if (code == type.code) {
        return type;
      }
    }

    return PriorityLevel.INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String nameOf(PriorityLevel type) {
    return type.name();
  }
}
