package com.garmin.health;

/**
 * Called with each results message as it arrives.
 */
public interface ProgressListener {
  /**
   * @param data the received results message
   */
  void onProgress(FirstbeatResultsMessage data);
}
