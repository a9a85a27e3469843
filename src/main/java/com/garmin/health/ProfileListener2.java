package com.garmin.health;

/**
 * Interface for receiving notifications for profile events
 */
public interface ProfileListener2 {
  /**
   * Receives profile events
   *
   * @param profileEvent Profile event
   */
  void handle(ProfileEvent profileEvent);
}
