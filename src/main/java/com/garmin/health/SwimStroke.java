/*
 * Enum of swim stroke kinds with one-byte codes 0x00 to 0x02 and INVALID at 0xFF.
 */
package com.garmin.health;

/**
* Enum for the type of swim stroke.
*/
public enum SwimStroke {

  KICK((short) 0x00),
  PULL((short) 0x01),
  DRILL((short) 0x02),
  INVALID((short) 0xFF);

  protected short value;

  private SwimStroke(short value) {
    this.value = value;
  }

  /**
   * fromValue((short) 0x01) returns PULL; 0x03 matches nothing and returns INVALID.
   */
  public static SwimStroke fromValue(Short value) {
      for (SwimStroke swimStroke : SwimStroke.values()) {
        if (value == swimStroke.value) {
          return swimStroke;
        }
      }
      return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String nameOf(SwimStroke e) {
    return e.name();
  }
}
