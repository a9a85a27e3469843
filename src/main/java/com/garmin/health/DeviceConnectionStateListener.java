/*
 * Callback for device connect, disconnect and connection-failure events, plus an optional hook,
 * empty by default, for losing the health service.
 */
package com.garmin.health;

import com.garmin.health.bluetooth.FailureCode;

/**
 * Receives the connection events of devices.
 */
public interface DeviceConnectionStateListener {

  void onDeviceConnected(Device device);

  void onDeviceDisconnected(Device device);

  void onDeviceConnectionFailed(Device device, FailureCode failureCode);

  /**
   * The health service that reported the events is gone.
   */
  default void onServiceDisconnected() {
  }
}
