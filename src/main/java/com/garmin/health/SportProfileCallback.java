package com.garmin.health;

/**
 * Callback receiving a sport profile.
 */
public interface SportProfileCallback {
  /**
   * Called with the resulting sport profile.
   *
   * @param result Resulting sport profile.
   */
  void onResult(SportProfile result);
}
