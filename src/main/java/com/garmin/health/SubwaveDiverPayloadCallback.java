package com.garmin.health;

/**
 * The SubwaveDiverPayloadCallback interface.
 */
public interface SubwaveDiverPayloadCallback {
  /**
   * Receives SubwaveDiverMessage events.
   *
   * @param event SubwaveDiverMessage event
   */
  void onPayload(SubwaveDiverMessage event);
}
