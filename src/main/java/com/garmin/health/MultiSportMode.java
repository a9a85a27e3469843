package com.garmin.health;

/**
 * Maps the multisport mode codes 0 and 1 to constants. fromValue compares the unboxed Short with
 * each code, so null throws NullPointerException and any other code, such as 2, gives INVALID.
 */
public enum MultiSportMode {
  MANUAL((short) 0),
  AUTO_MULTI_SPORT((short) 1),
  INVALID((short) 255),
  ;

  protected short value;

  private MultiSportMode(short value) {
    this.value = value;
  }

  public static MultiSportMode fromValue(Short value) {
    for (MultiSportMode f : values()) {
      if (value == f.value) {
        return f;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String toName(MultiSportMode value) {
    return value.name();
  }
}
