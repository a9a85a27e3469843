/*
 * Single-method listener interface; implementers receive one EnhancedBbiEvent per call.
 */
package com.garmin.health;

public interface EnhancedBbiCallback {
  void onEnhancedBbiEvent(EnhancedBbiEvent arg);
}
