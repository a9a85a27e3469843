package com.garmin.health;

/**
 * Callback for data messages received from the device.
 */
public interface DataCallback6 {

  /**
   * Invoked once for each data message the device sends.
   */
  void onData(GarminIopDataMesg dataMesg);

}
