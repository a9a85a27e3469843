package com.garmin.health;

/**
 * Callback that receives a result.
 */
public interface ResultCallback20 {

  /**
   * Called when a result is obtained.
   *
   * @param result Result item
   */
  void onResult(PlainMessage result);

}
