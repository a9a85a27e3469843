package com.garmin.health;

/**
 * Listener for connection events.
 */
public interface MessageListener3 {
  /**
   * Called when a message arrives.
   *
   * @param message Message object.
   */
  void onMessage(ConnectionEvent2 message);
}
