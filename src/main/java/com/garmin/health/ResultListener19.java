package com.garmin.health;

/**
 * The ResultListener19 is a listener to be notified once an operation is complete.
 *
 */
public interface ResultListener19 {

  /**
   * Implement this function to receive the result of an operation.
   *
   * @param result {@link OperationResult} to receive.
   */
  public void onResult(final OperationResult result);
}
