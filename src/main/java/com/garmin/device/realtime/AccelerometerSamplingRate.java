package com.garmin.device.realtime;

/**
 * Sampling rate of the device's accelerometer.
 */
public enum AccelerometerSamplingRate {
  TWENTY_FIVE_HERTZ
}
