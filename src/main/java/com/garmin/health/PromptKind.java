package com.garmin.health;

/**
 * enum type of prompt values
 */
public enum PromptKind {
  CONNECTION_PROMPTED((short) 0),
  MUSIC_MANAGER_ADD((short) 1),
  SENSOR_PAGE_ADD((short) 2),
  INVALID((short) 255);
  protected short code;
  PromptKind(short code) {
    this.code = code;
  }

  /**
   * A null code throws on unboxing; unlisted codes give INVALID.
   */
  public static PromptKind fromCode(final Short code) {
    for(PromptKind value : PromptKind.values()) {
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
   * Get the String representation of a given PromptKind.
   *
   * @return The enum name
   */
  public static String describe(PromptKind value) {return value.name();}
}
