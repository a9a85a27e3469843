package com.garmin.health;

/**
 * A sink that accepts bytes.
 */
public interface ByteSink extends SensorRegistry {
  /**
   * Writes the given bytes to this sink.
   */
  void write(byte[] msg);
}
