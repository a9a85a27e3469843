/*
 * Maps sensor type codes 0 to 3, with 255 as INVALID, to enum constants.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public enum SensorType2 {
  ACCELEROMETER((short) 0),
  GYROSCOPE((short) 1),
  COMPASS((short) 2),
  BAROMETER((short) 3),
  INVALID((short) 255);
  protected short value;
  SensorType2(short value) {
    this.value = value;
  }
  /**
   * Any other code, such as 4, returns INVALID; a null argument fails on unboxing.
   */
  public static SensorType2 fromValue(Short value) {
    for (SensorType2 t : values()) {
      if ((short) value == t.value) {
        return t;
      }
    }
    return INVALID;
  }
  public short getValue() {
    return this.value;
  }
  public static String toName(SensorType2 aValue) {
    return aValue.name();
  }
}
