package com.garmin.health;

/**
 * The EventCallback6 interface.
 */
public interface EventCallback6 {
  /**
   * Receives SportSettingsMessage events.
   *
   * @param event received SportSettingsMessage
   */
  void onEvent(SportSettingsMessage event);
}
