/*
 * Maps the speed codes 0, 1, 2 and 255 to enum constants, and fromValue returns INVALID for any
 * unmatched code.
 */
package com.garmin.health;

public enum Speed {
  FAST((short)0),
  MEDIUM((short)1),
  SLOW((short)2),
  INVALID((short)255);

  protected short value;

  private Speed(short value) {
    this.value = value;
  }

  public static Speed fromValue(Short val) {
    for (Speed at : Speed.values()) {
      // The Short is unboxed for this comparison, so passing null throws NullPointerException.
      if (val == at.value) {
        return at;
      }
    }
    return Speed.INVALID;
  }

  public short getValue() {
    return this.value;
  }

  /**
   * Return the name of the given enum type
   */
  public static String nameOf(Speed type) {
    return type.name();
  }
}
