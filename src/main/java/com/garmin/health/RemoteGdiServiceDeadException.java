package com.garmin.health;

/**
 * An exception which is thrown when the remote GDI service is dead.
 */
public class RemoteGdiServiceDeadException extends Exception {

  /**
   * Creates a new exception.
   */
  public RemoteGdiServiceDeadException() {
    // The message is fixed, so every instance carries the same text.
    super("Remote GDI service is dead.");
  }
}
