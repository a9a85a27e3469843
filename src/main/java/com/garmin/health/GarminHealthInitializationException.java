package com.garmin.health;

/**
 * An Exception which indicates that there was a problem trying to initialize the Garmin Health SDK.
 */
public final class GarminHealthInitializationException extends Exception {

  /**
   * Wraps the underlying cause of an init failure.
   */
  public GarminHealthInitializationException(Throwable throwable) {
    super(throwable);
  }

  GarminHealthInitializationException() {
    super();
  }

  GarminHealthInitializationException(String s, Throwable throwable) {
    super(s, throwable);
  }

  GarminHealthInitializationException(String s) {
    super(s);
  }
}
