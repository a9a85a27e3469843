package com.garmin.health;

/**
 * Health event categories with their numeric codes
 */
public enum HealthCategory {
  CALORIES((short) 0),
  MEDICATION((short) 1),
  HEALTH((short) 2),
  INVALID((short) 0xFF);

  protected short code;

  /**
   * @param code - Enum identifier
   */
  HealthCategory(short code) {
    this.code = code;
  }

  /**
   * Gets a HealthCategory using its code
   *
   * @param aCode - HealthCategory code
   * @return The corresponding HealthCategory from the code, or INVALID if none matches
   */
  public static HealthCategory fromCode(Short aCode) {
    for (HealthCategory healthCategory : values()) {
      // The Short is unboxed, so a null code throws instead of returning INVALID.
      if (aCode == healthCategory.code) {
        return healthCategory;
      }
    }
    // Codes with no match map to INVALID rather than null.
    return HealthCategory.INVALID;
  }

  /**
   * Getter for the health category code
   *
   * @return - Health Category code
   */
  public short getCode() {
    return code;
  }

  /**
   * Getter for the name of the HealthCategory
   *
   * @param inVal - HealthCategory instance
   * @return - The HealthCategory name
   */
  public static String nameOf(HealthCategory inVal) {
    return inVal.name();
  }
}
