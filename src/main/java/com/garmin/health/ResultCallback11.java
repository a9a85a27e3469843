/*
 * Receives a BbpTimersMessage through onResult, its only method.
 */
package com.garmin.health;

public interface ResultCallback11 {
  void onResult(BbpTimersMessage msg);
}
