/*
 * Single-method contract for registering a MessageListener.
 */
package com.garmin.health;

public interface MessageListenerRegistrar {
  void addListener(MessageListener listener);
}
