/*
 * Single-method listener interface; implementers receive one ApplicationEvent per call.
 */
package com.garmin.health;

public interface ApplicationCallback {
  void onApplicationEvent(ApplicationEvent arg);
}
