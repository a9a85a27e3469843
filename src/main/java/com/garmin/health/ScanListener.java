package com.garmin.health;

import android.bluetooth.BluetoothDevice;

/**
 * Receives scanned Bluetooth devices.
 */
public interface ScanListener {
  /**
   * Reports a scanned device together with its signal strength and a device mode value.
   */
  void onDeviceScanned(BluetoothDevice device, int rssi, int device_mode);
}
