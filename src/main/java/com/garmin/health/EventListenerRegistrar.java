/*
 * Single-method contract for registering a RoundInfoMessage listener.
 */
package com.garmin.health;

public interface EventListenerRegistrar {
  void addListener(RoundInfoMessage listener);
}
