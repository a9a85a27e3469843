package com.garmin.health;

/**
 * Implement this interface to receive session objects in real time, as a session completes.
 *
 */
public interface SessionListener5 {

  /**
   * This function gets called in real time as a session object is created.
   *
   * @param session Session object.
   */
  public void onSession(final MessageEvent2 session);
}
