package com.garmin.health;

/**
 * Listener for update notifications.
 */
public interface UpdateListener3 {
  /**
   * Called when there is an update.
   *
   * @param update The update data.
   */
  void onUpdate(UpdateData update);
}
