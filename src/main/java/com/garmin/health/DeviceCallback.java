/*
 * Callback interface for device info, raw response strings and keyed result messages.
 */
package com.garmin.health;

public interface DeviceCallback {
  void handleMessage(BluetoothDeviceInfo deviceInfo);

  void handleResponse(String response);

  void handleResult(String key, String message);
}
