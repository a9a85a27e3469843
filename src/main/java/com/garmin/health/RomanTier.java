package com.garmin.health;

/**
 * Enum to define the Roman Tier values
 */
public enum RomanTier {
  I               ((short) 0),
  II              ((short) 1),
  III             ((short) 2),
  IV_MINUS        ((short) 3),
  IV              ((short) 4),
  IV_PLUS         ((short) 5),
  V_MINUS         ((short) 6),
  V               ((short) 7),
  V_PLUS          ((short) 8),
  VI_MINUS        ((short) 9),
  VI              ((short) 10),
  VI_PLUS         ((short) 11),
  VII_MINUS       ((short) 12),
  VII             ((short) 13),
  VII_PLUS        ((short) 14),
  VIII_MINUS      ((short) 15),
  VIII            ((short) 16),
  VIII_PLUS       ((short) 17),
  IX_MINUS        ((short) 18),
  IX              ((short) 19),
  IX_PLUS         ((short) 20),
  X_MINUS         ((short) 21),
  X               ((short) 22),
  X_PLUS          ((short) 23),
  XI_MINUS        ((short) 24),
  XI              ((short) 25),
  XI_PLUS         ((short) 26),
  XII_MINUS       ((short) 27),

  // Used when the value is unknown
  INVALID         ((short) 255);

  protected short value;

  RomanTier(short value) {
    this.value = value;
  }

  /**
   * Scans every constant in declaration order; any code without a match, such as 28, returns
   * INVALID. The Short is unboxed for the comparison, so a null argument throws
   * NullPointerException.
   */
  public static RomanTier fromValue(Short value) {
    for (RomanTier type : RomanTier.values()) {
      if (value == type.value) {
        return type;
      }
    }

    return INVALID;
  }

  public short getValue() {
    return value;
  }

  /**
   * Returns the constant's Java name, such as IV_PLUS for code 5, not a display string; a null
   * tier throws NullPointerException.
   */
  public static String nameOf(RomanTier tier) {
    return tier.name();
  }
}
