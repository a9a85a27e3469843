/*
 * Single-method listener interface; implementers receive one ValueEvent per call.
 */
package com.garmin.health;

public interface ValueCallback {
  void onValueEvent(ValueEvent arg);
}
