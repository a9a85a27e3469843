package com.garmin.health;

/**
 * A listener for remote device proxy state changes.
 */
public interface StateChangeListener {

  /**
   * Invoked when device's connection state has changed.
   * @param address the address of a device which changed connection state.
   * @param isConnected the state of connection to a device; true if connected, false otherwise.
   */
  void onStateChanged(String address, boolean isConnected);
}
