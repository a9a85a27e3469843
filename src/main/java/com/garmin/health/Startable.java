/*
 * Declares start and stop, the only two methods implementers provide.
 */
package com.garmin.health;

public interface Startable {
  void start();
  void stop();
}
