package com.garmin.health;

public interface EventListener3 {

  /**
   * @param error the error event
   */
  void onEvent(ErrorEvent error);
}
