/*
 * Carries a fixed detail message and no cause, so every instance reports the same getMessage()
 * text.
 */
package com.garmin.health;

/**
 * An exception which is thrown when a sync request names no device to run on.
 */
public class SyncException2 extends Exception {

  /**
   * Creates a new exception.
   */
  public SyncException2() {
    super("No device address for the sync request.");
  }
}
