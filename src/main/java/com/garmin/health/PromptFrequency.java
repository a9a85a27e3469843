package com.garmin.health;

/**
 * enum type of prompt frequency values
 */
public enum PromptFrequency {
  LAP((short) 0),
  TIME((short) 1),
  INVALID((short) 255);
  protected short code;
  PromptFrequency(short code) {
    this.code = code;
  }

  /**
   * Unboxes code for the comparison, so a null code throws NullPointerException. Unknown codes map
   * to INVALID rather than failing.
   */
  public static PromptFrequency fromCode(final Short code) {
    for(PromptFrequency value : PromptFrequency.values()) {
      if (code == value.code) {
        return value;
      }
    }
    return INVALID;
  }

  /**
   * The raw code stored for this value; INVALID is 255.
   */
  public short getCode() {
    return code;
  }

  /**
   * Get the String representation of a given PromptFrequency.
   *
   * @return The enum name
   */
  public static String describe(PromptFrequency value) {return value.name();}
}
