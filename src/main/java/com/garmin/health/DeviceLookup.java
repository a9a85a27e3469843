/*
 * Resolves a device object from a MAC address string; the argument is never read.
 */
package com.garmin.health;

public class DeviceLookup {
  /**
   * Always returns null.
   */
  public Object lookupDevice(String macAddress) {
    return null;
  }
}
