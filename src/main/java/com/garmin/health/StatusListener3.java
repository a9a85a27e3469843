package com.garmin.health;

/**
 * Listener for status messages.
 */
public interface StatusListener3 {
  /**
   * Called when a status message arrives.
   *
   * @param message Status object.
   */
  void onStatus(SetSummaryMessage message);
}
