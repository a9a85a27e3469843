package com.garmin.health;

/**
 * Callback for receiving a result.
 */
public interface ResultCallback13
{
  /**
   * Receives the result once it is available.
   */
  void onResult(ResultData result);
}
