/*
 * Maps the direction codes 0, 1 and 255 to enum constants, and fromValue returns INVALID for any
 * code that matches none of them.
 */
package com.garmin.health;

public enum Direction {
  FORWARD((short)0),
  REVERSE((short)1),
  INVALID((short)255);

  protected short value;

  private Direction(short value) {
    this.value = value;
  }

  public static Direction fromValue(Short val) {
    for (Direction at : Direction.values()) {
      // The Short is unboxed for this comparison, so a null argument throws NullPointerException.
      if (val == at.value) {
        return at;
      }
    }
    return Direction.INVALID;
  }

  public short getValue() {
    return this.value;
  }

  /**
   * Return the name of the given enum type
   */
  public static String nameOf(Direction type) {
    return type.name();
  }
}
