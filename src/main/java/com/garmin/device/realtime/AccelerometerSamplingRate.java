/*
 * Lists the accelerometer sampling rates, each carrying its rate as an int in hertz; only 25 Hz is
 * defined.
 */
package com.garmin.device.realtime;

/**
 * Sampling rate of the device's accelerometer.
 */
public enum AccelerometerSamplingRate {
  TWENTY_FIVE_HERTZ(25);

  private final int value;

  AccelerometerSamplingRate(int value) {
    this.value = value;
  }

  /**
   * @return the sampling rate in hertz
   */
  public int getValue() {
    return value;
  }
}
