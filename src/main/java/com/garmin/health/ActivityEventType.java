package com.garmin.health;

/**
 * Activity event types enumeration.
 */
public enum ActivityEventType {
  /**
   * Codes 0 to 2 must stay distinct, since fromValue matches on the first equal value.
   */
  APPROACH((short) 0),
  START((short) 1),
  COMPLETE((short) 2),
  /**
   * Returned for any code that has no matching constant.
   */
  INVALID((short) 255);

  protected short value;

  private ActivityEventType(short value) {
    this.value = value;
  }

  /**
   * Returns the activity event type given a value.
   *
   * @param  value
   *        Activity event value.
   * @return the activity event type corresponding to the value and INVALID if the value
   * cannot be matched to an activity event name.
   */
  public static ActivityEventType fromValue(Short value) {
    // A null argument fails with a NullPointerException during unboxing.
    for (ActivityEventType type : ActivityEventType.values()) {
      if (value == type.value) {
        return type;
      }
    }
    // Value did not correspond to an activity event type
    return INVALID;
  }

  /**
   * Returns the value associated to an activity event type.
   *
   * @return the value of the activity event type.
   */
  public short getValue() {
    return this.value;
  }

  /**
   * Returns the name of a given activity event type.
   *
   * @param  type
   *        Activity event type.
   * @return the name of the given activity event.
   */
  public static String nameOf(ActivityEventType type) {
    // Returns the enum constant name, for example "COMPLETE".
    return type.name();
  }
}
