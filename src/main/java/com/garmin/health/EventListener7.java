/*
 * Callback contract whose single method receives an ActivityMonitorProfile event.
 */
package com.garmin.health;

public interface EventListener7 {
  void onEvent(ActivityMonitorProfile event);
}
