/*
 * Single-method contract for registering a GlucoseConfigMessage listener.
 */
package com.garmin.health;

public interface SampleListenerRegistrar {
  void addListener(GlucoseConfigMessage listener);
}
