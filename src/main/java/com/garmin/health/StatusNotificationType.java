/*
 * Maps status notification codes to named constants and back, covering a contiguous run from 0 to
 * 27 plus 255. fromValue scans every constant in declaration order, so each lookup costs one
 * comparison per constant until a match.
 */
package com.garmin.health;

public enum StatusNotificationType {
  NONE((short)0),
  REACHED_ZERO((short)1),
  NEW_EXERCISE((short)2),
  VERY_POOR_SLEEP((short)3),
  POOR_SLEEP((short)4),
  POOR_SLEEP_RT_LOW((short)5),
  POOR_SLEEP_NO_RT((short)6),
  EXCELLENT_SLEEP((short)7),
  GOOD_SLEEP((short)8),
  NO_CHANGE_SLEEP((short)9),
  VERY_HIGH_ACTIVITY_NO_RT((short)10),
  HIGH_ACTIVITY_NO_RT((short)11),
  VERY_HIGH_ACTIVITY((short)12),
  HIGH_ACTIVITY((short)13),
  HIGH_STRESS_NO_RT((short)14),
  VERY_HIGH_STRESS((short)15),
  HIGH_STRESS((short)16),
  VERY_HIGH_RELAXATION((short)17),
  HIGH_RELAXATION((short)18),
  VERY_HIGH_ACTIVITY_HIGH_RELAXATION((short)19),
  VERY_HIGH_ACTIVITY_HIGH_STRESS((short)20),
  VERY_HIGH_STRESS_HIGH_ACTIVITY((short)21),
  HIGH_ACTIVITY_HIGH_STRESS((short)22),
  HIGH_STRESS_HIGH_ACTIVITY((short)23),
  VERY_HIGH_RELAXATION_HIGH_ACTIVITY((short)24),
  HIGH_RELAXATION_HIGH_ACTIVITY((short)25),
  HIGH_ACTIVITY_HIGH_RELAXATION((short)26),
  NAP((short)27),
  /**
   * INVALID is both the constant for code 255 and the fallback for unknown codes, so fromValue(28)
   * and fromValue(255) give the same result.
   */
  INVALID((short)255);

  protected short value;

  private StatusNotificationType(short value) {
    this.value = value;
  }

  public short getValue() {
    return value;
  }

  public static StatusNotificationType fromValue(Short value) {
    for (StatusNotificationType type : StatusNotificationType.values()) {
      // A null argument throws NullPointerException when the Short is unboxed.
      if (value == type.getValue()) {
        return type;
      }
    }
    return INVALID;
  }

  public static String toName(StatusNotificationType type) { return type.name(); }
}
