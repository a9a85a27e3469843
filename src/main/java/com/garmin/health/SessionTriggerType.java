package com.garmin.health;

/**
 * Session triggers enumeration.
 */
public enum SessionTriggerType {
  /**
   * The numeric codes must stay unique, because fromValue returns the first constant whose value
   * matches.
   */
  AUTOMATIC((short) 0),
  USER_INITIATED((short) 1),
  /**
   * 255 is the fallback that fromValue returns when no other constant matches.
   */
  INVALID((short)255);

  protected short value;

  private SessionTriggerType(short value) {
    this.value = value;
  }

  /**
   * Returns the session trigger type given a value.
   *
   * @param  value
   *        Session trigger value.
   * @return the session trigger corresponding to the value and INVALID if the value
   * cannot be matched to a session trigger name.
   */
  public static SessionTriggerType fromValue(Short value) {
    // Unboxing a null value throws a NullPointerException before any comparison takes place.
    for (SessionTriggerType type : SessionTriggerType.values()) {
      if (value == type.value) {
        return type;
      }
    }
    // Value did not correspond to a session trigger type
    return INVALID;
  }

  /**
   * Returns the value associated to a session trigger type.
   *
   * @return the value of the session trigger type.
   */
  public short getValue() {
    return this.value;
  }

  /**
   * Returns the name of a given session trigger type.
   *
   * @param  type
   *        Session trigger type.
   * @return the name of the given session trigger type.
   */
  public static String nameOf(SessionTriggerType type) {
    // Returns the constant's Java name, for example "USER_INITIATED".
    return type.name();
  }
}
