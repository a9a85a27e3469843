/*
 * Single-method contract for registering a ProgressListener.
 */
package com.garmin.health;

public interface ProgressListenerRegistrar {
  void addListener(ProgressListener listener);
}
