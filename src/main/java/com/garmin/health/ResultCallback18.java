package com.garmin.health;

/**
 * The ResultCallback18 interface.
 */
public interface ResultCallback18 {

  /**
   * Called after receiving a device event.
   *
   * @param result the received device event
   */
  void onResult(DeviceEvent result);

}
