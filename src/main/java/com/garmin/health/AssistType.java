package com.garmin.health;

public enum AssistType {
  WIFI_CONFIG((short) 0),
  MTK_EPO((short) 1),
  INVALID((short) 255);
  protected short code;
  AssistType(short code) {
    this.code = code;
  }

  /**
   * A null code throws on unboxing; unlisted codes give INVALID.
   */
  public static AssistType fromCode(final Short code) {
    for(AssistType value : AssistType.values()) {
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
   * Get the String representation of a given AssistType.
   *
   * @return The enum name
   */
  public static String describe(AssistType value) {return value.name();}
}
