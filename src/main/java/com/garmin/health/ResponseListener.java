package com.garmin.health;

/**
 * Listener for responses.
 */
public interface ResponseListener {
  /**
   * Called when a response is received.
   *
   * @param value The response.
   */
  void onResponse(HrmDataMessage value);
}
