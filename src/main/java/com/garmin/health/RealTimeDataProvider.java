package com.garmin.health;

import com.garmin.device.realtime.RealTimeDataType;

import java.util.Set;

/**
 * Gives the realtime data types for a sensor, looked up by the sensor's device name.
 */
public interface RealTimeDataProvider {

  /**
   * Returns the realtime data types for the given sensor.
   *
   * @param sensorDeviceName the sensor's name
   * @return a set of RealTimeDataType
   */
  Set<RealTimeDataType> getDataTypes(String sensorDeviceName);
}
