package com.garmin.health;

/**
 * The PayloadCallback interface.
 */
public interface PayloadCallback {
  /**
   * Receives SubwaveDiverMessage events.
   *
   * @param event SubwaveDiverMessage event
   */
  void onPayload(SubwaveDiverMessage event);
}
