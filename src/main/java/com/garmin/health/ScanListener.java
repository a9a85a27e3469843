package com.garmin.health;

import android.bluetooth.BluetoothDevice;

/**
 * Receives bond state changes of Bluetooth devices.
 */
public interface ScanListener {
  /**
   * Reports a device's new bond state together with its previous one.
   */
  void onBondStateChanged(BluetoothDevice device, int bondState, int previousBondState);
}
