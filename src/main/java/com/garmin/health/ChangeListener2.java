package com.garmin.health;

/**
 * Receives change notifications.
 */
public interface ChangeListener2 {
  /**
   * Called when there is a change.
   *
   * @param update The change data.
   */
  void onChange(ChangeData update);
}
