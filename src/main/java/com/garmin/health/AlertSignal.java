package com.garmin.health;

/**
 * Alert signal types
 */
public enum AlertSignal {
  OFF((short) 0),
  TONE((short) 1),
  VIBRATE((short) 2),
  TONE_AND_VIBRATE((short) 3),
  INVALID((short) 255);

  protected short value;

  private AlertSignal(short value) {
    this.value = value;
  }

  /**
   * Get the enum instance corresponding to a short value
   *
   * @param value A short value
   * @return An AlertSignal instance, or AlertSignal.INVALID if value doesn't represent a
   * valid enum value
   */
  public static AlertSignal fromValue(Short value) {
    // value must not be null: shortValue() is called on it, so a null argument throws instead of
    // returning INVALID.
    for (AlertSignal instance : AlertSignal.values()) {
      if (value.shortValue() == instance.value) {
        return instance;
      }
    }

    // Any code not listed, for example 4, maps to INVALID (255) rather than failing, so callers
    // can hold unknown values.
    return AlertSignal.INVALID;
  }

  /**
   * Get the short value represented by this enum instance
   *
   * @return A short value
   */
  public short getValue() {
    return value;
  }

  /**
   * Get a string representing an enumeration constant.
   *
   * @param type The enum instance whose name should be returned
   * @return Name of the enum instance passed in
   */
  public static String nameOf(AlertSignal type) {
    return type.name();
  }
}
