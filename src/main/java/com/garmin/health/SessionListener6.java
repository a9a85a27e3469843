/*
 * Callback interface that receives a SessionConfig through its single onSession method.
 */
package com.garmin.health;

public interface SessionListener6 {
  void onSession(final SessionConfig session);
}
