package com.garmin.health;

/**
 * Listener that receives SensorSample results.
 */
public interface ResultListener {

  /**
   * @param sample the sensor sample
   */
  public void onResult(SensorSample sample);
}
