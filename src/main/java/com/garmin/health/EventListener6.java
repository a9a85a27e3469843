/*
 * Callback interface that delivers one DiveReadiness per onEvent call.
 */
package com.garmin.health;

public interface EventListener6 {

  void onEvent(DiveReadiness DiveReadiness);
}
