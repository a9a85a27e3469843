/*
 * Exposes one shared TimeSource through the holder constant; getSource always returns the same
 * DefaultTimeSource, created once with the holder class.
 */
package com.garmin.health;

public interface TimeSource {
  TimeSourceHolder holder = TimeSourceHolder.INSTANCE;

  long getTime();

  final class TimeSourceHolder {
    static final TimeSourceHolder INSTANCE = new TimeSourceHolder();
    private static final TimeSource DEFAULT_SOURCE = new DefaultTimeSource();

    private TimeSourceHolder() {
    }

    public final TimeSource getSource() {
      return DEFAULT_SOURCE;
    }
  }
}
