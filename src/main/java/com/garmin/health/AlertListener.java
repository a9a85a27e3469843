package com.garmin.health;

/**
 * Interface for receiving alert notifications
 */
public interface AlertListener {
  /**
   * Receives alert events
   *
   * @param alertEvent Alert event
   */
  void handle(AlertEvent2 alertEvent);
}
