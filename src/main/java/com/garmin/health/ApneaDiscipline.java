package com.garmin.health;

import androidx.annotation.NonNull;

/**
 * Apnea Discipline
 *
 */
public enum ApneaDiscipline {
  /**
   * CW fins
   */
  CONSTANT_WEIGHT_WITH_FINS((short) 0),
  /**
   * CW bifins
   */
  CONSTANT_WEIGHT_WITH_BIFINS((short) 1),
  /**
   * CW no fins
   */
  CONSTANT_WEIGHT_WITHOUT_FINS((short) 2),
  /**
   * Dynamic fins
   */
  DYNAMIC_WITH_FINS((short) 3),
  /**
   * Dynamic bifins
   */
  DYNAMIC_WITH_BIFINS((short) 4),
  /**
   * Dynamic no fins
   */
  DYNAMIC_WITHOUT_FINS((short) 5),
  /**
   * Free immersion
   */
  FREE_IMMERSION((short) 6),
  /**
   * No limit
   */
  NO_LIMIT((short) 7),
  /**
   * Speed endurance
   */
  SPEED_ENDURANCE_APNEA((short) 8),
  /**
   * Static apnea
   */
  STATIC_APNEA((short) 9),
  /**
   * VW
   */
  VARIABLE_WEIGHT((short) 10),

  /**
   * Invalid. -- FOR PARSER ONLY --
   */
  INVALID((short) 255);

  /**
   * Value of given enum field, if value and enum correspond
   */

  protected short code;

  /**
   * Codes 0 to 10 are contiguous; 255 is kept for INVALID.
   */
  ApneaDiscipline(short code) {
    this.code = code;
  }

  /**
   * Find enum field that corresponds to given value
   * @param code value to get corresponding enum
   * @return enum that corresponds to given value or INVALID if none exists
   */
  public static ApneaDiscipline fromValue(Short code) {
    for (ApneaDiscipline val : ApneaDiscipline.values()) {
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
  public static String toName(ApneaDiscipline obj) {
    return obj.name();
  }
}
