package com.garmin.health;

/**
 * Called with the activity event that reports an error.
 */
public interface ErrorListener {
  /**
   * @param event the activity event
   */
  public void onError(ActivityEvent event);
}
