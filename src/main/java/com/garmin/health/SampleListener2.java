package com.garmin.health;

/**
 * Listener for samples.
 */
public interface SampleListener2 {
  /**
   * Called when a sample is received.
   *
   * @param sensorId Sensor ID.
   * @param isRaw Whether the sample is raw.
   * @param value Sample value.
   */
  void onSample(String sensorId, boolean isRaw, float value);
}
