/*
 * Maps one-byte intensity codes to named levels 0 through 5, with 255 as the INVALID catch-all.
 */
package com.garmin.health;

/**
 * Enum for IntensityLevel3
 */
public enum IntensityLevel3 {
  UNKNOWN((short)0),
  NONE((short)1),
  SLIGHT((short)2),
  MODERATE((short)3),
  SIGNIFICANT((short)4),
  SEVERE((short)5),
  INVALID((short)255);

  protected short code;

  private IntensityLevel3(short code) {
    this.code = code;
  }

  /**
   * Unmatched codes such as 6 return INVALID; a null code throws when unboxed for the comparison.
   */
  public static IntensityLevel3 fromCode(Short code) {
    for (IntensityLevel3 v : values()) {
      if (code == v.getCode()) {
        return v;
      }
    }
    return INVALID;
  }

  public short getCode() {
    return this.code;
  }

  public static String toName(IntensityLevel3 v) {
    return v.name();
  }
}
