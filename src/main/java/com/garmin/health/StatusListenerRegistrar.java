/*
 * Single-method contract for registering a GnssConfigMessage listener.
 */
package com.garmin.health;

public interface StatusListenerRegistrar {
  void addListener(GnssConfigMessage listener);
}
