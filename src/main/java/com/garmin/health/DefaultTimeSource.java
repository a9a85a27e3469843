/*
 * Gives TimeSource callers a monotonic millisecond clock that keeps running through deep sleep and
 * restarts from zero at boot.
 */
package com.garmin.health;

import android.os.SystemClock;

/**
 * Time source based on elapsed time since boot, so measured durations are not moved by
 * wall-clock changes.
 */
final class DefaultTimeSource implements TimeSource {
  DefaultTimeSource() {}

  @Override
  public long getTime() {
    return SystemClock.elapsedRealtime();
  }
}
