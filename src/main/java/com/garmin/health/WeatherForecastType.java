/*
 * Links forecast kinds to codes. FORECAST and HOURLY_FORECAST share code 1, and because fromValue
 * walks values() in declaration order, fromValue(1) always returns FORECAST; unknown codes yield
 * INVALID.
 */
package com.garmin.health;

public enum WeatherForecastType {
  CURRENT((short) 0),
  FORECAST((short) 1),
  HOURLY_FORECAST((short) 1),
  DAILY_FORECAST((short) 2),
  INVALID((short) 255),
  ;

  protected short value;

  private WeatherForecastType(short value) {
    this.value = value;
  }

  public static WeatherForecastType fromValue(Short value) {
    for (WeatherForecastType f : values()) {
      if (value == f.value) {
        return f;
      }
    }
    return INVALID;
  }

  public short getValue() {
    return this.value;
  }

  public static String toName(WeatherForecastType value) {
    return value.name();
  }
}
