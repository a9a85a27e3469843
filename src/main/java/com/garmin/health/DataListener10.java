/*
 * Callback interface that receives BatSwingMetrics through its single onData method.
 */
package com.garmin.health;

public interface DataListener10 {
  void onData(final BatSwingMetrics data);
}
