package com.garmin.health;

/**
 * The ErrorListener3 interface defines a function callback for receiving errors.
 *
 */
public interface ErrorListener3 {

  /**
   * Implement this method to receive the error.
   *
   * @param error Object representing the Error details.
   */
  public void onError(final ErrorDetails error);
}
