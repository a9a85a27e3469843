/*
 * Enum pairing each verbosity level with a short code; fromCode scans the values and falls back to
 * INVALID.
 */
package com.garmin.health;

/**
 * Verbosity level values keyed by their short code.
 */
public enum VerbosityLevel {
  MOST((short) 0),
  MORE((short) 1),
  NORMAL((short) 2),
  LESS((short) 3),
  LEAST((short) 4),
  INVALID((short) 255);

  protected short code;

  VerbosityLevel(short code) {
    this.code = code;
  }

  /**
   * The Short is unboxed for the comparison, so null throws; 2 gives NORMAL, 200 gives INVALID.
   */
  public static VerbosityLevel fromCode(Short code) {
    for (VerbosityLevel ty : VerbosityLevel.values()) {
      if (code == ty.code) return ty;
    }

    return VerbosityLevel.INVALID;
  }

  public short getCode() {
    return code;
  }

  public static String toName(VerbosityLevel item) {
    return item.name();
  }
}
