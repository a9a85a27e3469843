/*
 * Enum of position solution kinds with codes 0 to 6 plus INVALID at 255, with a lookup from a raw
 * code back to its constant.
 */
package com.garmin.health;

public enum SolutionType {
  FORCE_NO_SOLUTION((short) 0),

  NO_SOLUTION((short) 1),

  DR((short) 2),

  TWO_D((short) 3),

  THREE_D((short) 4),

  TWO_D_DIFF((short) 5),

  THREE_D_DIFF((short) 6),

  INVALID((short) 255);

  protected short value;

  private SolutionType(short _value) {
    value = _value;
  }

  public static SolutionType fromValue(Short value) {
    SolutionType result = INVALID;
    for(SolutionType item : SolutionType.values()) {
      // The Short is unboxed here, so null throws NullPointerException. A code with no constant,
      // such as 7, returns INVALID.
      if (value == item.value) {
        result = item;
        break;
      }
    }
    return result;
  }

  public short getValue() {
    return value;
  }

  public static String nameOf(SolutionType value) {
    return value.name();
  }
}
