/*
 * Enum pairing each display theme with a short code; fromCode scans the values and falls back to
 * INVALID.
 */
package com.garmin.health;

/**
 * Display color themes keyed by their short code.
 */
public enum DisplayTheme {
  DEFAULT((short) 0),
  HIGH_CONTRAST((short) 1),
  DUAL_COLOR((short) 2),
  BLUE((short) 3),
  GREEN((short) 4),
  INVALID((short) 255);

  protected short code;

  DisplayTheme(short code) {
    this.code = code;
  }

  /**
   * The Short is unboxed for the comparison, so null throws; 3 gives BLUE, 9 gives INVALID.
   */
  public static DisplayTheme fromCode(Short code) {
    for (DisplayTheme ty : DisplayTheme.values()) {
      if (code == ty.code) return ty;
    }

    return DisplayTheme.INVALID;
  }

  public short getCode() {
    return code;
  }

  public static String toName(DisplayTheme item) {
    return item.name();
  }
}
