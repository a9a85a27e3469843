/*
 * Callback contract with one method that is handed a SpindleFinishSpinCalMessage per event.
 */
package com.garmin.health;

public interface Callback3 {
  void onEvent(SpindleFinishSpinCalMessage spindleFinishSpinCalMessage);
}
