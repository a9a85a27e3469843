package com.garmin.health;

import androidx.annotation.NonNull;

/**
 * Represents body postures.
 */
public enum BodyPosture2 {
  /**
   * Seated
   */
  SEATED((short) 0),
  /**
   * Standing
   */
  STANDING((short) 1),
  /**
   * Transition to seated
   */
  TRANSITION_TO_SEATED((short) 2),
  /**
   * Transition to standing
   */
  TRANSITION_TO_STANDING((short) 3),

  /**
   * Invalid. -- FOR PARSER ONLY --
   */
  INVALID((short) 255);

  /**
   * Value of given enum field, if value and enum correspond
   */

  protected short code;

  /**
   * Codes follow the parser's numbering; 255 marks a value the parser could not map.
   */
  BodyPosture2(short code) {
    this.code = code;
  }

  /**
   * Find enum field that corresponds to given value
   * @param code value to get corresponding enum
   * @return enum that corresponds to given value or INVALID if none exists
   */
  public static BodyPosture2 fromValue(Short code) {
    for (BodyPosture2 val : BodyPosture2.values()) {
      if (code == val.code)
        return val;
    }
    return INVALID;
  }

  /**
   * Value of given enum field, if value and enum correspond
   */

  public short getValue() {
    return code;
  }

  /**
   * Get enum name is string form
   * @return enum name in string form
   */
  @NonNull
  public static String toName(BodyPosture2 obj) {
    return obj.name();
  }
}
