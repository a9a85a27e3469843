/*
 * Single-method listener interface; implementers receive one DeviceEvent per call.
 */
package com.garmin.health;

public interface DeviceCallback2 {
  void onDeviceEvent(DeviceEvent arg);
}
