/*
 * Names the handlebar controls LEFT, RIGHT and BRAKE by short codes 0 to 2, with INVALID at 255.
 * fromCode maps a code back by linear scan.
 */
package com.garmin.health;

public enum HandlebarControl {
  LEFT((short) 0),
  RIGHT((short) 1),
  BRAKE((short) 2),
  INVALID((short) 255);
  protected short code;
  HandlebarControl(short code) {
    this.code = code;
  }

  public static HandlebarControl fromCode(final Short code) {
    for(HandlebarControl value : HandlebarControl.values()) {
      // The Short is unboxed for this comparison, so a null code throws NullPointerException.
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
   * Get the String representation of a given HandlebarControl.
   *
   * @return The enum name
   */
  public static String describe(HandlebarControl value) {return value.name();}
}
