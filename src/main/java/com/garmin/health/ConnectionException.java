/*
 * Subclass of RegisterFailedException whose four constructors each pass their arguments straight
 * to the matching superclass constructor.
 */
package com.garmin.health;

/**
 * Exception thrown when a connection issue occurs
 */
public class ConnectionException extends RegisterFailedException {
  public ConnectionException() {
    super();
  }

  public ConnectionException(String message) {
    super(message);
  }

  public ConnectionException(String message, Throwable cause) {
    super(message, cause);
  }

  public ConnectionException(Throwable cause) {
    super(cause);
  }
}
