/*
 * Assigns workout types the codes 0 to 5 and 255. fromValue finds the constant whose code equals
 * the argument and defaults to INVALID; toName returns the declared name, for example "WELLNESS".
 */
package com.garmin.health;

public enum WorkoutType {
  RUN((short) 0),
  BIKE((short) 1),
  SWIM((short) 2),
  TRIATHLON((short) 3),
  OUTDOOR((short) 4),
  WELLNESS((short) 5),
  INVALID((short) 255),
  ;

  protected short value;

  private WorkoutType(short value) {
    this.value = value;
  }

  public static WorkoutType fromValue(Short value) {
    for (WorkoutType f : values()) {
      if (value == f.value) {
        return f;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String toName(WorkoutType value) {
    return value.name();
  }
}
