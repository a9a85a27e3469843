package com.garmin.health;

/**
 * Receives bike light button settings as they arrive.
 */
@SuppressWarnings("unused")
public interface EventListener8 {

  /**
   * @param message incoming event
   */
  void onEvent(BikeLightButtonSettingsMessage message);
}
