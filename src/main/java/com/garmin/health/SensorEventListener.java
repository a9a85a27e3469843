package com.garmin.health;

/**
 * Receives sensor events.
 */
public interface SensorEventListener {
  /**
   * Called with a received sensor event.
   *
   * @param event the received event
   */
  void onEvent(final SensorEvent2 event);
}
