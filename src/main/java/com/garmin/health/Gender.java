/*
 * Enum of gender codes 0 to 2 plus INVALID at 255, with a lookup from a raw code back to its
 * constant.
 */
package com.garmin.health;

public enum Gender {
  FEMALE((short) 0),

  MALE((short) 1),

  UNSPECIFIED((short) 2),

  INVALID((short) 255);

  protected short value;

  private Gender(short _value) {
    value = _value;
  }

  public static Gender fromValue(Short value) {
    Gender result = INVALID;
    for(Gender item : Gender.values()) {
      // The Short is unboxed here, so a null argument throws NullPointerException. An unmatched
      // code such as 3 leaves the result as INVALID.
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

  public static String nameOf(Gender value) {
    return value.name();
  }
}
