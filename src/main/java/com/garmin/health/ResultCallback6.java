/*
 * Declares callbacks for a FileContent result or error, plus an attempt count and the pending
 * result.
 */
package com.garmin.health;

public interface ResultCallback6 {

  void handleResult(FileContent result);

  void handleError(FileContent content, Throwable e);

  int getAttemptCount();

  FileContent getPendingResult();
}
