/*
 * Supplies Clock timestamps from SystemClock.elapsedRealtime, in milliseconds since boot including
 * deep sleep.
 */
package com.garmin.health;

import android.os.SystemClock;

final class ElapsedRealtimeClock implements Clock {
  public ElapsedRealtimeClock() {}

  @Override
  public long getTimestamp() {
    return SystemClock.elapsedRealtime();
  }
}
