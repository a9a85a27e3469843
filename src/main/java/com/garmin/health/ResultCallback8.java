/*
 * Callback interface delivering one SpindleCalModeMesg through onResult.
 */
package com.garmin.health;

public interface ResultCallback8 {
  void onResult(SpindleCalModeMesg params);
}
